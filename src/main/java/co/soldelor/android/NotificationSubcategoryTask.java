/*
 * Fetches lead subcategories for a business and opens the subcategory list. execute must receive a
 * category id and then a URL; sendReferral sends that category id with the stored profile's
 * business id, posted encrypted to the URL. handleReferralResponse dismisses the dialog. For code
 * "200" with a subcategory list it opens LeadSubcategoryList with the profile, the list and the
 * mbUrl value; any other code shows a toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

public class NotificationSubcategoryTask extends AsyncTask {
	ProgressDialog progressDialog;
	final NotificationsActivity activity;
	BizProfile bizProfile;
    
	public NotificationSubcategoryTask(final NotificationsActivity activity, final BizProfile bizProfile){
		this.activity = activity;
		this.bizProfile = bizProfile;
	}
	
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      
		try {
			// Failures while creating the dialog are ignored, which leaves progressDialog null;
			// the null check before dismissing covers that case.
			progressDialog = AppUtils.createProgressDialog(activity, "Please Wait...");
		} catch (final Exception e) {}
    }

    @Override
    protected String doInBackground(final Object... params) {
      return sendReferral((String[])params);
    }

    @Override
    protected void onPostExecute(final Object result) {
      handleReferralResponse((String)result);
    }
    
    String responseBody;
    
    
    protected String sendReferral(final String... args) {
    	// A fresh BizProfile is built, so only the category id and the business id are set in the
    	// body, not the rest of the stored profile.
    	final BizProfile bizProfile = new BizProfile();
    	// Fewer than two execute arguments throw ArrayIndexOutOfBoundsException on the background
    	// thread.
    	bizProfile.setCatId(args[0]);
    	bizProfile.setbId(this.bizProfile.getbId());
    	final String userJson = GsonHolder.getGson().toJson(bizProfile);
    	if(AppConfig.debugMode) Log.d(getClass().getName(), "user japon for create=== " + userJson + " url=========  " + args[1]);
    	try {
    		responseBody = ApiClient.postEncrypted(args[1],userJson);
		} catch (final Exception e) {
			e.printStackTrace();
		}
    	if(AppConfig.debugMode) Log.d(getClass().getName(), "response of refer business==========" + responseBody);
    	return responseBody;
    }
    
    protected void handleReferralResponse(final String responseBody){
    	super.onPostExecute(responseBody);
    	if(progressDialog != null && progressDialog.isShowing())
	   			progressDialog.dismiss(); 
    	if(AppConfig.debugMode) Log.d(getClass().getName(), "result======== >> " + responseBody);
    	final ServerResponse response = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
        if(response != null && "200".equals(response.getCode())){
        	final Data data = response.getData();
    		// A "200" reply with no data or no subcategory list opens nothing and shows no toast.
    		if(data != null && data.getScl() != null){
    			final ArrayList<LeadSubcategory> list = data.getScl();
    			final Intent intent = new Intent(activity, LeadSubcategoryList.class);
    			intent.putExtra("bizProfile", bizProfile);
        		intent.putExtra("list", list);
        		intent.putExtra("mbUrl", data.getMbUrl());
        		activity.startActivity(intent);
    		}
        }else{
        	Toast.makeText(activity, "Problem in getting data from server", Toast.LENGTH_SHORT).show();
        }
    	
    }
}
