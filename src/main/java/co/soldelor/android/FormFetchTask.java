/*
 * Background task that posts an encrypted request for a subcategory's lead form and routes the
 * user by the reply. onPreExecute shows a progress dialog, doInBackground makes the call, and
 * onPostExecute dismisses the dialog, then parses the reply as a ServerResponse. With code "200"
 * the form either opens FormHomeScreen or LeadForm, carrying the form, business profile and
 * subcategory id, or its search results open GenericSearchScreen. Replies that arrive after the
 * fragment is detached are dropped.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.GenericSearchObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

class FormFetchTask extends AsyncTask<String,Object,String> {
    final LeadRequestFragment fragment;
    String formUrl;
    String requestBody;
    /**
     * Raw reply, written on the worker thread and parsed in onPostExecute; it stays null when the
     * call throws.
     */
    String responseBody;
    ProgressDialog progressDialog;
    /**
     * Passed through unchanged as the subCatId extra of whichever form screen is opened.
     */
    String subCatId;
    BizProfile bizProfile;
    
    public FormFetchTask(LeadRequestFragment fragment,String formUrl,String leadJson,String subcatId,BizProfile bizProfile) {
        super();
        this.fragment = fragment;
        this.formUrl = formUrl;
        requestBody = leadJson;
        subCatId = subcatId;
        this.bizProfile = bizProfile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(fragment.activity, "Wait...");
        // The dialog is shown explicitly here, unlike in LeadSubcategoryTask and LeadResponsesCancelTask.
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // Any exception is printed and swallowed, so the task returns null and onPostExecute
        // treats that as a failed request.
        try {
            responseBody = ApiClient.postEncrypted(formUrl, requestBody);
            if (AppConfig.debug) {
                Log.d(getClass().getName(), "response for lead form=====  "
                        + responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseBody;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismissed before the isAdded check so the dialog does not stay on screen when the
        // fragment has already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Starting an activity from a fragment that is no longer added throws, so a reply that
        // arrives late is ignored.
        if (!fragment.isAdded()) {
            return;
        }

        // A failed request leaves no reply; tell the user so the tap can be retried.
        if (result == null) {
            Toast.makeText(fragment.activity,
                    "Could not load the form. Please check your connection and try again.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        ServerResponse response = GsonHolder.getGson().fromJson(responseBody,
                ServerResponse.class);
        // An unparseable or non-200 reply does nothing, and no message is shown.
        if (response != null && "200".equals(response.getCode())) {
            Data data = response.getData();
            Form form = data.getForm();
            if (form != null) {

                // response type 1 opens a form, anything else shows search results
                if (form.getResponseType() == 1) {

                    // A form with a home screen opens FormHomeScreen, which also receives
                    // homeScreenData; without one, LeadForm opens directly with the same three
                    // extras.
                    if (form.getHomeScreen() != null) {
                        Intent intent = new Intent(fragment.activity,
                                FormHomeScreen.class);
                        intent.putExtra("homeScreenData", form.getHomeScreen());
                        intent.putExtra("form", form);
                        intent.putExtra("bizProfile", bizProfile);
                        intent.putExtra("subCatId", subCatId);
                        fragment.startActivity(intent);
                    } else {
                        Intent intent = new Intent(fragment.activity,
                                LeadForm.class);
                        intent.putExtra("form", form);
                        intent.putExtra("bizProfile", bizProfile);
                        intent.putExtra("subCatId", subCatId);
                        fragment.startActivity(intent);
                    }
                } else {
                    ArrayList<GenericSearchObj> searchResult = form
                            .getSearchResult();
                    // A missing or empty result list opens nothing.
                    if (searchResult != null && searchResult.size() > 0) {
                        Intent intent = new Intent(fragment.activity,
                                GenericSearchScreen.class);
                        intent.putExtra("searchResult", searchResult);
                        fragment.startActivity(intent);
                    }
                }

            }
        } 

    }

}
