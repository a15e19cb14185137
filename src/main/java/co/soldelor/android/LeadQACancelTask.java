/*
 * Posts a cancel request for one lead and handles the reply on the UI thread. The request body is
 * a CancelLeadVO built from the stored userId, token and deviceId preferences plus the lead id and
 * option id given to the constructor. It is serialized to JSON and sent with
 * ApiClient.postEncrypted. A 200 code closes the screen, a 201 code shows the server's message,
 * and any other outcome shows a generic error toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class LeadQACancelTask extends AsyncTask<String, Integer, String> {

    final LeadRequestQAScreen screen;
    String leadId;
    String coId;
    ProgressDialog progressDialog;

    public LeadQACancelTask(LeadRequestQAScreen aSelf, String aLeadID, String aCoId) {
        super();
        screen = aSelf;
        leadId = aLeadID;
        coId = aCoId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here and dismissed in handleCancelResponse if it is showing.
        progressDialog = AppUtils.createProgressDialog(screen, "Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        return cancelLead(params);
    }

    protected String cancelLead(String... params) {
        String responseBody = null;

        CancelLeadVO aLead = new CancelLeadVO();
        aLead.setUserId(screen.prefs.getString("userId", null));
        aLead.setToken(screen.prefs.getString("token", null));
        aLead.setLeadId(leadId);
        aLead.setDeviceId(screen.prefs.getString("deviceId", null));
        aLead.setCoId(coId);

        String response = GsonHolder.getGson().toJson(aLead);

        try {
            responseBody = ApiClient.postEncrypted("https://api.example/app//rest/L_4", response);
            if(AppConfig.DEBUG) {
                Log.d(getClass().getName(),"response from server for cancel lead======= "
                        + responseBody);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the method returns null. Gson turns null
            // into a null ServerResponse, which lands in the generic error branch.
            e.printStackTrace();
        }

        return responseBody;
    }

    @Override
    protected void onPostExecute(String response) {
        handleCancelResponse(response);
    }

    protected void handleCancelResponse(String response) {
        super.onPostExecute(response);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(response,
                ServerResponse.class);

        // Finishing on 200 closes the screen. A 201 message is shown as sent; the "" + turns a
        // null message into the text null.
        if (serverResponse != null
                && serverResponse.getCode().equals("200")) {
            screen.finish();
        } else if (serverResponse != null
                && "201".equals(serverResponse.getCode())) {
            android.widget.Toast.makeText(screen, "" + serverResponse.getMessage(), android.widget.Toast.LENGTH_LONG).show();
        } else {
            android.widget.Toast.makeText(screen, "Something went wrong!!", android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
