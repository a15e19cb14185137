/*
 * Loads a lead form from the server in the background and opens the matching screen. onPreExecute
 * shows a progress dialog, doInBackground posts the stored request body encrypted to the stored
 * URL, and onPostExecute dismisses the dialog, parses the reply and routes on the form's response
 * type. A response type of 1 opens the form home screen when home-screen data is present, and the
 * lead form otherwise. Any other type opens the generic search screen, but only when results
 * exist.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.GenericSearchObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

class LeadFormFetchTask extends AsyncTask {
	ProgressDialog progressDialog;
	final NotificationsActivity activity;
	String requestBody;
	String subCatId;
	BizProfile bizProfile;
	String url;
	
	public LeadFormFetchTask(final NotificationsActivity activity, final String url, final String requestBody, final String subCatId, final BizProfile bizProfile){
		this.activity = activity;
		this.url = url;
		this.requestBody = requestBody;
		this.subCatId = subCatId;
		this.bizProfile = bizProfile;
	}
	
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
     
  		progressDialog = AppUtils.createProgressDialog(activity, "Wait...");
  		progressDialog.show();
    }

    @Override
    protected String doInBackground(final Object... params) {
      return fetchForm((String[])params);
    }

    @Override
    protected void onPostExecute(final Object result) {
      handleFormResponse((String)result);
    }
    
    /**
     * fetchForm sets this on the background thread and handleFormResponse reads it back; it stays
     * null when the post throws.
     */
    String responseBody;
    
    
    protected String fetchForm(final String... args) {
    	try {
			responseBody = ApiClient.postEncrypted(url,requestBody);
			if(AppConfig.debugMode) Log.d(getClass().getName(), "response for lead form=====  " + responseBody);
			
		} catch (final Exception e) {
			e.printStackTrace();
		}
    	return responseBody;
    }
    
    protected void handleFormResponse(final String responseBody){
    	super.onPostExecute(responseBody);
    	if(progressDialog != null && progressDialog.isShowing())
	   		progressDialog.dismiss(); 
    	// A null body still reaches the parse below, where Gson returns null, so after the toast
    	// nothing opens.
    	if(this.responseBody == null)
    		Toast.makeText(activity, "Could not load the form. Please try again.", Toast.LENGTH_SHORT).show();
    	final ServerResponse response = GsonHolder.getGson().fromJson(this.responseBody, ServerResponse.class);
        // Only a response whose code is "200" leads to any navigation.
        if(response != null && "200".equals(response.getCode())){
        	final Form form = response.getData().getForm();
        	if(form != null){
	        	if(form.getResponseType() == 1){
		        	if(form.getHomeScreen() != null){
		        		activity.analytics.sendEvent("AlertScreen", "item_selected",
		        				"FormHomeScreen", null, null);
						final Intent intent = new Intent(activity, FormHomeScreen.class);
						intent.putExtra("homeScreenData", form.getHomeScreen());
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						// Both form screens receive the same form, business profile and
						// subcategory id; only the home screen also gets the home-screen data.
						intent.putExtra("subCatId", subCatId);
						activity.startActivity(intent);
					}else{
						activity.analytics.sendEvent("AlertScreen", "item_selected",
								"LeadFormScreen", null, null);
						final Intent intent = new Intent(activity, LeadForm.class);
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						intent.putExtra("subCatId", subCatId);
						activity.startActivity(intent);
					}
	        	}else{
	        		final ArrayList<GenericSearchObj> searchResult = form.getSearchResult();
					// A missing or empty search result opens nothing.
					if(searchResult != null && searchResult.size() > 0){
						final Intent intent = new Intent(activity, GenericSearchScreen.class);
						intent.putExtra("searchResult", searchResult);
						activity.startActivity(intent);
					}
	        	}
				
        	}
        }
    }
}
