/*
 * Sends a new scheduled time for one lead and applies the reply on the UI thread. The request is a
 * CancelLeadVO holding the stored userId, token and deviceId preferences, the lead id and the
 * formatted date from DatePickerCallback, posted as JSON through ApiClient.postEncrypted. On a 200
 * code it shows the server message, posts an EventBus event and updates the screen's stored and
 * displayed schedule. A 201 code shows the server message, and anything else shows a retry toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadSubmitRequest;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.connection.EventBus;

class RescheduleLeadTask extends AsyncTask<String, Integer, String> {

    final LeadRequestQAScreen screen;
    ProgressDialog progressDialog;
    String leadId;
    String scheduledTime;


    public RescheduleLeadTask(LeadRequestQAScreen aSelf, String aLeadId, String aDateTime) {
        super();
        screen = aSelf;
        leadId = aLeadId;
        scheduledTime = aDateTime;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created here and dismissed in handleRescheduleResponse if it is showing.
        progressDialog = AppUtils.createProgressDialog(screen, "Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        return rescheduleLead(params);
    }

    protected String rescheduleLead(String... params) {
        String responseBody = null;

        CancelLeadVO aLead = new CancelLeadVO();
        aLead.setUserId(screen.prefs.getString("userId", null));
        aLead.setToken(screen.prefs.getString("token", null));
        aLead.setLeadId(leadId);
        aLead.setDeviceId(screen.prefs.getString("deviceId", null));
        // scheduledTime arrives already formatted with the screen's dateFormat, so the server
        // receives it in that format.
        aLead.setScheduledTime(scheduledTime);

        String requestJson = GsonHolder.getGson().toJson(aLead);

        try {
            responseBody = ApiClient.postEncrypted("https://api.example/app/rest/L_25", requestJson);
            if(AppConfig.DEBUG) {
                Log.d(getClass().getName(),"response from server for reschdule lead======= " + responseBody);
            }
        } catch (Exception e) {
            // A failed post is printed and returns null; fromJson turns that into a null response,
            // which shows the retry toast.
            e.printStackTrace();
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(String response) {
        handleRescheduleResponse(response);
    }

    protected void handleRescheduleResponse(String response) {
        super.onPostExecute(response);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(response,
                ServerResponse.class);

        if (serverResponse != null && serverResponse.getCode().equals("200")) {
            android.widget.Toast.makeText(screen, "" + serverResponse.getMessage(), android.widget.Toast.LENGTH_LONG).show();
            // Event id 50019 is posted with a one-element Object array holding Boolean true.
            EventBus.getInstance().post(50019, new Object[]{Boolean.valueOf(true)});

            Data data = serverResponse.getData();
            // scheduledDateTime and the date text are updated only when the reply includes a lead
            // request, so the next picker opens at the new time. Otherwise both keep their old
            // values.
            if(data != null && data.getLeadRequest() != null) {
                LeadSubmitRequest aRequest = data.getLeadRequest();
                screen.scheduledDateTime = aRequest.getScheduledDateTime();
                screen.dateTxt.setText(aRequest.getScheduledTime());
            }

        } else if (serverResponse != null
                && "201".equals(serverResponse.getCode())) {
            android.widget.Toast.makeText(screen, "" + serverResponse.getMessage(), android.widget.Toast.LENGTH_LONG).show();
        } else {
            android.widget.Toast.makeText(screen, "Something went wrong. Please try again.", android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
