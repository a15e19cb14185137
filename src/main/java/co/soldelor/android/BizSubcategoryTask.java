/*
 * Fetches the subcategories of a category for a given business and opens the listing screen for
 * them. The two execute arguments are the category id and the request URL. doInBackground posts
 * them through requestSubcategories, and onPostExecute passes the reply to handleSubcategories on
 * the UI thread. The dialog, intent, screen start and toast all go through the static
 * BizDetail.appContext. The BizDetail instance held here only supplies the analytics tracker.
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

public class BizSubcategoryTask extends AsyncTask<String, String, String> {
	BizProfile bizProfile;
	ProgressDialog progressDialog;
	String responseBody;

	final BizDetail detail;

	public BizSubcategoryTask(BizDetail bizDetail, BizProfile bizProfile) {
		detail = bizDetail;
		this.bizProfile = bizProfile;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			progressDialog = AppUtils.createProgressDialog(BizDetail.appContext,
					"Please Wait...");
		} catch (Exception otherEx) {

		}
	}

	@Override
	protected String doInBackground(String... params) {
		// request subcategories from server
		return requestSubcategories(params);
	}

	@Override
	protected void onPostExecute(String result) {
		// show subcategory listing
		handleSubcategories(result);
	}

	/**
	 * params[0] is the category id and params[1] the URL. The result is null when the post throws.
	 */
	protected String requestSubcategories(String... params) {
		// create request json string
		BizProfile biz = new BizProfile();
		biz.setCatId(params[0]);
		// Unlike the category-only request, this one also carries the business id. So bizProfile
		// must be non-null when the task runs, or this line throws on the background thread.
		biz.setbId(bizProfile.getbId());
		String json = GsonHolder.getGson().toJson(biz);
		if (AppConfig.debug)
			Log.d(getClass().getName(), "user japon for create=== " + json
					+ " url=========  " + params[1]);

		try {
			// send request to server
			responseBody = ApiClient.postEncrypted(params[1], json);

		} catch (Exception otherEx) {
			otherEx.printStackTrace();
		}
		if (AppConfig.debug)
			Log.d(getClass().getName(), "response of refer business=========="
					+ responseBody);
		return responseBody;
	}

	protected void handleSubcategories(String result) {
		super.onPostExecute(result);
		if (progressDialog != null)
			if (progressDialog.isShowing())
				progressDialog.dismiss();
		if (AppConfig.debug)
			Log.d(getClass().getName(), "result======== >> " + result);
		Intent intent;
		// get subcategory json string and convert in objects
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		// Gson turns a null result into a null response, so a failed request shows the toast like
		// any code other than "200". A "200" reply lacking data or the subcategory list opens
		// nothing and shows nothing.
		if (response != null && "200".equals(response.getCode())) // success
		{
			Data data = response.getData();
			if (data != null) {
				if (data.getScl() != null) {
					detail.analyticsTracker.trackEvent("ExpertScreen", 
							"item_selected", 
							"SubcategoryListing", null, null);
					ArrayList<LeadSubcategory> list = data.getScl();
					// open new activity for subcategories
					intent = new Intent(BizDetail.appContext,
							LeadSubcategoryList.class);
					intent.putExtra("bizProfile", bizProfile);
					intent.putExtra("list", list);
					intent.putExtra("mbUrl", data.getMbUrl());
					BizDetail.appContext.startActivity(intent);
				}
			}
		} else {
			Toast.makeText(BizDetail.appContext,
					"Problem in getting data from server", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
