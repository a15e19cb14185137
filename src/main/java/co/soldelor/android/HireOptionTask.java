/*
 * Posts the chosen completion option for a lead and reacts to the reply. The request reuses
 * CancelLeadVO, filled with the screen's stored credentials, lead id and quote id plus this
 * option's id, and goes to the option's own API URL. On code 200 it shows the server message,
 * posts any LeadAcceptObject from the reply on the EventBus under event id 50018, and finishes the
 * screen. Any other reply, or a failed post, shows a failure toast and leaves the screen open.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class HireOptionTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    String optionId;
	final CompletedOptionScreen screen;
	String apiUrl;
	String responseBody;

	public HireOptionTask(CompletedOptionScreen screen, String apiUrl, String optionId) {
		this.screen = screen;
        this.optionId = optionId;
        this.apiUrl = apiUrl;
    }

	@Override
	protected String doInBackground(String... params) {
		return sendHireOption(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onHireOptionResult(result);
	}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Any exception while creating the dialog is swallowed. progressDialog then stays null,
        // and onHireOptionResult checks for that before dismissing.
        try {
			progressDialog = AppUtils.createProgressDialog(this.screen,
					"Please Wait...");
        }catch (Exception e){

        }
    }

    protected String sendHireOption(String... values) {
		CancelLeadVO cancelObj = new CancelLeadVO();
		cancelObj.setUserId(this.screen.prefs.getString("userId", null));
		cancelObj.setToken(this.screen.prefs.getString("token", null));
		cancelObj.setLeadId(this.screen.leadId);
		cancelObj.setDeviceId(this.screen.prefs.getString("deviceId", null));
		cancelObj.setqId(this.screen.quoteId);
		cancelObj.setoId(optionId);
        String requestJson = GsonHolder.getGson().toJson(
				cancelObj);
        try {

            // On failure the exception is printed and responseBody stays null, which the result
            // step treats as a failure.
            responseBody = ApiClient
                    .postEncrypted(
							apiUrl,
                            requestJson);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseBody;
    }

    protected void onHireOptionResult(String result) {
        super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

        if (AppConfig.debugEnabled)
            Log.d(getClass().getName(), "result======== >> " + result);

        // Gson returns null for a null input string, so a failed post falls through to the else
        // branch.
        ServerResponse response = GsonHolder.getGson().fromJson(
                result, ServerResponse.class);
        if (response != null && "200".equals(response.getCode())) {
			Toast.makeText(screen, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
            // The event is posted only when both data and its LeadAcceptObject are present; the
            // screen finishes either way.
            if (response.getData() != null) {
                LeadAcceptObject leadAcceptObject = response.getData().getLaos();
                if (leadAcceptObject != null) {
                    EventBus.getInstance().postEvent(
                            50018,
                            new Object[]{leadAcceptObject});
                }
            }
            screen.finish();
        } else {
			Toast.makeText(screen, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
