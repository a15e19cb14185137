/*
 * Background task that fetches one lead's responses and fills CompleteLeadResponsesScreen with
 * them. The worker thread posts the stored token and user id with the screen's leadId. On the UI
 * thread the spinner stops, then the reply's option lists, cancel screen and lead request are
 * copied into screen fields that the adapter runnables also read. With at least one quotation the
 * list shows through a fresh LeadResponseAdapter and an options menu is added; otherwise the empty
 * view is shown.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class LeadResponsesLoadTask extends AsyncTask<String,Object,String> {
    String response;
    final CompleteLeadResponsesScreen screen;

    LeadResponsesLoadTask(CompleteLeadResponsesScreen screen){
        this.screen = screen;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String doInBackground(String... param) {
        try {
            CancelLeadVO cancelLead = new CancelLeadVO();
            cancelLead.setToken(screen.prefs.getString("token",null));
            cancelLead.setUserId(screen.prefs.getString("userId",null));
            cancelLead.setLeadId(screen.leadId);
            String serverData = GsonHolder.getGson().toJson(cancelLead);
            response = ApiClient.postEncrypted("https://service.example/app/rest/L_6",serverData);
            if (AppConfig.debug) {
                Log.d(getClass().getName(), "response for lead response== == " + response);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        // Stopped first so the spinner ends even when the reply is null or carries no data.
        screen.swipeRefresh.setRefreshing(false);
        if(result != null){
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(result,ServerResponse.class);
            Data data = serverResponse.getData();
            // Missing data leaves every screen field and view as it was.
            if(data != null){
                screen.completeOptions = data.getLco();
                screen.cancelScreen = data.getLcs();
                screen.platformOptions = data.getHbo();
                screen.submitRequest = data.getLeadRequest();
                // Subtitle and currentLeadId are set only when the lead request has at least one
                // quotation.
                if(screen.submitRequest != null && screen.submitRequest.getQuotationList().size() > 0){
                    screen.getSupportActionBar().setSubtitle(screen.submitRequest.getTitle());
                    screen.currentLeadId = screen.submitRequest.getLeadId();
                    screen.responses = screen.submitRequest.getQuotationList();
                    screen.leadAdapter = new LeadResponseAdapter(screen, screen.submitRequest.getQuotationList(), screen.platformOptions, screen.completeOptions);
                    screen.responseList.setAdapter(screen.leadAdapter);
                    screen.emptyView.setVisibility(View.GONE);
                    screen.responseList.setVisibility(View.VISIBLE);
                    // state 7 gets the menu with the delete option
                    if(screen.submitRequest.getCsId() == 7){
                        // The menu is added only if menuInflater has already been stored on the
                        // screen; otherwise this load adds no menu.
                        if(screen.menuInflater != null) {
                            screen.menuInflater.inflate(R.menu.lead_delete_option_menu, screen.menu);
                        }
                    } else{
                        if(screen.menuInflater != null) {
                            screen.menuInflater.inflate(R.menu.lead_option_menu, screen.menu);
                        }
                    }
                } else{
                   // No lead request, or zero quotations, hides the list and shows the empty view.
                   screen.responseList.setVisibility(View.GONE);
                    screen.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
