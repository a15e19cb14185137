/*
 * Submits a hired-option choice for a lead to the given URL and reacts to the reply.
 * sendCancelRequest builds a CancelLeadVO from preferences, the screen's lead and quote ids and
 * the order id, and sends it in the background. showResult then dismisses the dialog, posts any
 * returned LeadAcceptObject on the EventBus and finishes the screen on success.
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
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.connection.EventBus;

public class HiredOptionSubmitTask extends AsyncTask {
    final  HiredOptionScreen screen;
    ProgressDialog progressDialog;
    String url;
    String response;
    /**
     * Supplied by the caller for each submission and sent as the request's oId.
     */
    String orderId;
    public HiredOptionSubmitTask(HiredOptionScreen screen, String orderId,String url) {
        this.screen=screen;
        this.orderId=orderId;
        this.url=url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A failure creating the dialog is ignored and leaves progressDialog null, so showResult
        // skips the dismiss.
        try
        {
            progressDialog = AppUtils.createProgressDialog(screen, "Please Wait...");
        }
        catch (Exception ex)
        {

        }
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return sendCancelRequest((String[]) params);
    }

    protected String sendCancelRequest(String... strings) {
        CancelLeadVO vo=new CancelLeadVO();
        vo.setUserId(screen.prefs.getString("userId", null));
        vo.setToken(screen.prefs.getString("token", null));
        vo.setLeadId(screen.leadId);
        vo.setDeviceId(screen.prefs.getString("deviceId", null));
        vo.setqId(screen.quoteId);
        vo.setoId(orderId);
        String bodyJson = GsonHolder.getGson().toJson(vo);

        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "user json for hire option====== " + bodyJson);
        }
        try {
            // On failure the exception is printed and response stays null. Gson parses that as
            // null, so showResult shows the error toast.
            response = ApiClient.postEncrypted(url, bodyJson);

            Log.d(getClass().getName(), "response for hire option====== " + response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return response;
    }
    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "result======== >> " + result);
        }

        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        // A null, unparsable or non-"200" reply shows a generic toast and leaves the screen open.
        if (serverResponse == null || !"200".equals(serverResponse.getCode())) {
            Toast.makeText(screen, "something went wrong", Toast.LENGTH_SHORT).show();
        } else {

            // The toast and the event need data. A "200" reply without data still finishes the
            // screen, with no message.
            if (serverResponse.getData() != null) {
                LeadAcceptObject acceptObject = serverResponse.getData().getLaos();
                if (acceptObject != null) {
                    // Listeners for event id 50018 receive the accepted lead as the single array
                    // element.
                    EventBus.getInstance().post(50018, new Object[]{acceptObject});
                }
                Toast.makeText(screen, "" + serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
            screen.finish();
        }
    }
}
