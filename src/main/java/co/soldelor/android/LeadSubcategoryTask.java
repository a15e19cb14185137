/*
 * Background task that loads the subcategories of a category and opens LeadSubcategoryList with
 * them. execute takes the category id as params[0] and the endpoint URL as params[1]; the id is
 * wrapped in a BizProfile and posted encrypted. On the UI thread a "200" reply with a subcategory
 * list starts the list activity with the business profile, while a reply that is not "200" toasts
 * a generic error.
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

public class LeadSubcategoryTask extends AsyncTask<String,Object,String> {
	
	final ChatListFragment1 fragment;
	String response;
	ProgressDialog progressDialog;
	BizProfile bizProfile;
	
	
	public LeadSubcategoryTask(ChatListFragment1 fragment,BizProfile bizProfile) {
		super();
		this.fragment = fragment;
		this.bizProfile = bizProfile;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// The dialog is built on the static ChatListFragment1.instance, not on the fragment
			// field, and any exception is ignored, leaving progressDialog null.
			progressDialog = AppUtils.createProgressDialog(ChatListFragment1.instance, "Please Wait...");
		} catch (Exception e) {
		}
		
	}


	@Override
	protected String doInBackground(String... params) {
		BizProfile user = new BizProfile();
		user.setCatId(params[0]);
		String userJson = GsonHolder.getGson().toJson(user);
		if(AppConfig.debug){
			Log.d(this.getClass().getName(), "user japon for create=== "+userJson
					+" url=========  "+params[1]);
		}
		try {
			response = ApiClient.postEncrypted(params[1], userJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(AppConfig.debug){
			Log.d(this.getClass().getName(), "response of refer business=========="+response);
		}
		return response;
	}

	
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// isFinishing is checked so the dialog is not dismissed through an activity that is
		// already closing.
		if(progressDialog != null && progressDialog.isShowing() && !fragment.isFinishing()){
			progressDialog.dismiss();
		}
		if(AppConfig.debug){
			Log.d(getClass().getName(), "result======== >> "+result);
		}
		ServerResponse subCategories = GsonHolder.getGson().fromJson(result,ServerResponse.class);
		if (subCategories != null && "200".equals(subCategories.getCode())) {
			Data data = subCategories.getData();
			if(data != null){
				// A "200" reply without data or without a subcategory list does nothing, and no
				// toast is shown.
				if(data.getScl() != null){
					ArrayList<LeadSubcategory> leadSubcategories = data.getScl();
					Intent intent = new Intent(ChatListFragment1.instance,LeadSubcategoryList.class);
					intent.putExtra("bizProfile", bizProfile);
					intent.putExtra("list", leadSubcategories);
					ChatListFragment1.instance.startActivity(intent);
				}
			}
		}else {
			Toast.makeText(ChatListFragment1.instance, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
	}

}
