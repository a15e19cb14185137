/*
 * Fetches the form for a chosen subcategory and routes the user by the server reply. onPreExecute
 * shows a progress dialog, and doInBackground posts the request body to the given URL through
 * ApiClient. onPostExecute dismisses the dialog, parses a ServerResponse and starts the form home
 * screen, the lead form or the generic search screen. It reads bizProfile, subCategoryId and
 * tracker from the owning LeadSubcategoryList, so the selected subcategory must be set on the
 * owner before the task runs.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.GenericSearchObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

/**
 * Task for fetching lead form.
 */
class LeadFormTask extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    final LeadSubcategoryList activity;
    String requestBody;
    /**
     * Raw server reply; it stays null when the post throws, and onPostExecute checks this field
     * rather than its own argument.
     */
    String responseBody;
    String formUrl;

    /**
     * Constructor
     *
     * @param context     Android context.
     * @param formUrl     server end point url.
     * @param requestBody json request.
     */
    public LeadFormTask(LeadSubcategoryList context, String formUrl, String requestBody ) {
        super();
        this.activity = context;
        this.requestBody = requestBody;
        this.formUrl = formUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = Utilities.createProgressDialog(activity, "Wait...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String...   strings) {
        try {
            // Any exception is printed and swallowed, so a network failure ends as a null result
            // instead of a crash.
            responseBody = ApiClient.postEncrypted(formUrl, requestBody);
            if(AppConfig.DEBUG) {
                Log.d(getClass().getName(), "response for lead form=====  " + responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if((progressDialog != null && progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
        // Parsing still runs after this toast; Gson returns null for null input, so the response
        // check below fails and no screen opens.
        if(responseBody == null) {
            Toast.makeText(activity, "Could not load the form. Please try again.", Toast.LENGTH_SHORT).show();
        }
        ServerResponse response = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
        // The literal comes first, so a null code is simply not a match.
        if(response != null && "200".equals( response.getCode())) {
            Form form = response.getData().getForm();
            if(form != null) {
                // With response type 1 one of the two form screens opens; any other value is
                // handled as a list of search results.
                if(form.getResponseType() == 1) {
                    // A non-null home screen leads to FormHomeScreen with both the home data and
                    // the whole form; otherwise the user goes straight to LeadForm.
                    if(form.getHomeScreen() != null) {
                        activity.tracker.trackEvent("SubcategoryListing",
                                "item_selected", "FormHomeScreen", null, null);
                        Intent i = new Intent(activity, FormHomeScreen.class);
                        i.putExtra("homeScreenData", form.getHomeScreen());
                        i.putExtra("form",form);
                        i.putExtra("bizProfile", activity.bizProfile);
                        i.putExtra("subCatId",activity.subCategoryId);
                        activity.startActivity(i);
                    } else {
                        activity.tracker.trackEvent("SubcategoryListing",
                                "item_selected", "LeadFormScreen", null, null);
                        Intent i = new Intent(activity, LeadForm.class);
                        i.putExtra("form",form);
                        i.putExtra("bizProfile", activity.bizProfile);
                        i.putExtra("subCatId",activity.subCategoryId);
                        activity.startActivity(i);
                    }
                } else {
                    ArrayList<GenericSearchObj> searchObjs = form.getSearchResult();
                    // A missing or empty result list opens nothing and shows no message.
                    if(searchObjs != null && searchObjs.size() > 0) {
                        Intent i = new Intent(activity, GenericSearchScreen.class);
                        i.putExtra("searchResult", searchObjs);
                        activity.startActivity(i);
                    }
                }
            }

        }
    }
}
