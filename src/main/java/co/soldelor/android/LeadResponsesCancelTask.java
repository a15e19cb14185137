/*
 * Background task that cancels a lead on the server. The worker thread builds a CancelLeadVO from
 * the stored user id, token and device id plus the lead and reason ids, and posts it encrypted. On
 * the UI thread a "200" reply refreshes LeadRequestScreen when getAppContext returns one, opens
 * LeadRequestScreen, finishes the responses screen and toasts the server message. Any other reply
 * toasts a generic error.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class LeadResponsesCancelTask extends AsyncTask<String,Object,String> {
    String leadId;
    /**
     * Reason id sent with the cancel: "-1" from the confirm dialog, or a radio button's tag from
     * the reason picker.
     */
    String coId;
    ProgressDialog progressDialog;
    final CompleteLeadResponsesScreen screen;
    
    public LeadResponsesCancelTask(CompleteLeadResponsesScreen screen,String leadId,String coId) {
        super();
        this.screen = screen;
        this.leadId = leadId;
        this.coId = coId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(screen, "Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        CancelLeadVO cancelLeadVO = new CancelLeadVO();
        cancelLeadVO.setUserId(screen.prefs.getString("userId",null));
        cancelLeadVO.setToken(screen.prefs.getString("token",null));
        cancelLeadVO.setLeadId(leadId);
        cancelLeadVO.setDeviceId(screen.prefs.getString("deviceId",null));
        cancelLeadVO.setCoId(coId);
        String userJson = GsonHolder.getGson().toJson(cancelLeadVO);
        String response = null;
        try {
            response = ApiClient.postEncrypted("https://service.example/app//rest/L_4", userJson);
            if(AppConfig.debug){
                Log.d(getClass().getName(), "response from server for cancel lead======= "+ response);
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the task returns null.
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Gson returns null for a null string, so a failed call lands in the error branch.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result,ServerResponse.class);
        if(serverResponse != null && serverResponse.getCode().equals("200")){
            // The cast treats getAppContext as the running LeadRequestScreen itself; when it
            // returns null, this refresh is skipped.
            if(LeadRequestScreen.getAppContext() != null){

                ((LeadRequestScreen)LeadRequestScreen.getAppContext()).refreshLeads();
            }
            
            Intent intent = new Intent(screen,LeadRequestScreen.class);
            screen.startActivity(intent);
            // finish removes the responses screen, so back navigation from the newly opened list
            // does not return to it.
            screen.finish();
        
            // Concatenating with "" turns a missing message into the text "null".
            Toast.makeText(screen,""+serverResponse.getMessage(),Toast.LENGTH_SHORT).show();
        } else{
            Toast.makeText(screen,"Something went wrong",Toast.LENGTH_SHORT).show();
        }
    }

   
}
