/*
 * Fetches the lead form for a business and opens the matching screen. BusinessActionListener
 * supplies a JSON body holding the sub-category, user, device, token and business id. onPreExecute
 * shows a progress dialog on the adapter's context, doInBackground posts the body, and onResponse
 * closes the dialog and inspects the reply. A "200" reply with a form opens FormHomeScreen or
 * LeadForm when responseType is 1, or otherwise GenericSearchScreen. A reply that cannot be parsed
 * shows a toast.
 */
package com.soldelor.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.soldelor.android.FormHomeScreen;
import co.soldelor.android.GenericSearchScreen;
import co.soldelor.android.LeadForm;
import co.soldelor.android.AppUtils;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.GenericSearchObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

class BizCardLeadFormTask extends AsyncTask<String, Void, String> {

    /**
     * request url
     */
    String url;

    /**
     * request body
     */
    String body;

    /**
     * The server response
     */
    String response;

    /**
     * Created in onPreExecute and dismissed in onResponse, and both of these run on the UI thread.
     */
    ProgressDialog progressDialog;

    final BizCardAdapter adapter;

    /**
     * Forwarded unchanged as the "bizProfile" extra to whichever form screen is opened.
     */
    BizProfile profile;

    String subCatId;

    public BizCardLeadFormTask(BizCardAdapter adapter, String url, String body, String subCatId,
                         BizProfile profile) {
        this.adapter = adapter;
        this.body = body;
        this.url = url;
        this.subCatId = subCatId;
        this.profile = profile;
    }

    @Override
    protected String doInBackground(String... params) {
        // The params are ignored; url and body come from the constructor.
        return postRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onResponse(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(adapter.context, "Wait...");
        progressDialog.show();
    }

    protected String postRequest(String... params) {
        try {
            // If this throws, response stays null and onResponse ends with the failure toast.
            response = ApiClient.postEncrypted(url, body);
            if (AppConfig.debugMode) {
                Log.d(getClass().getName(),
                        "response for lead form=====  " + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    protected void onResponse(String result) {
        super.onPostExecute(result);
        // Closed before parsing, so the dialog goes away whatever the reply turns out to be.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(
                response, ServerResponse.class);
        // Null when the request failed or the body was null, since Gson returns null for a null
        // string.
        if (serverResponse != null) {
            String responseCode = serverResponse.getCode();
            // Codes other than "200" neither show a toast nor open a screen.
            if ("200".equals(responseCode)) {
                Form form = serverResponse.getData().getForm();
                if (form != null) {
                    // A responseType of 1 means a form screen. Any other value, such as 2, sends
                    // the flow to the search result branch.
                    if (form.getResponseType() == 1) {

                        // Initialize the home screen if not null
                        if (form.getHomeScreen() != null) {

                            // Track it
                            adapter.tracker.trackEvent("ExpertScreen",
                                    "item_selected", "FormHomeScreen", null,
                                    null);

                            // The home screen, the form, the profile and the sub-category all
                            // travel to FormHomeScreen as extras.
                            Intent homeScreenIntent = new Intent(adapter.context,
                                    FormHomeScreen.class);
                            homeScreenIntent.putExtra("homeScreenData",
                                    form.getHomeScreen());
                            homeScreenIntent.putExtra("form", form);
                            homeScreenIntent.putExtra("bizProfile", profile);
                            homeScreenIntent.putExtra("subCatId", subCatId);
                            adapter.context.startActivity(homeScreenIntent);
                        } else {
                            // Track it
                            adapter.tracker.trackEvent("ExpertScreen",
                                    "item_selected", "LeadFormScreen", null,
                                    null);

                            // Used when the form has no home screen; LeadForm receives the form,
                            // the profile and the sub-category directly.
                            Intent referBizIntent = new Intent(adapter.context,
                                    LeadForm.class);
                            referBizIntent.putExtra("form", form);
                            referBizIntent.putExtra("bizProfile", profile);
                            referBizIntent.putExtra("subCatId", subCatId);
                            adapter.context.startActivity(referBizIntent);
                        }
                    } else {
                        // Open the generic search result screen
                        ArrayList<GenericSearchObj> params = form
                                .getSearchResult();

                        // A null or empty result list opens nothing and shows no message.
                        if (params != null && params.size() > 0) {
                            Intent threeColumnIntent = new Intent(adapter.context,
                                    GenericSearchScreen.class);
                            threeColumnIntent.putExtra("searchResult", params);
                            adapter.context.startActivity(threeColumnIntent);
                        }
                    }

                }
            }
        } else {
            // Reached only when the reply could not be parsed into a ServerResponse.
            Toast.makeText(adapter.context, "Unable to load the form. Please try again.",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
