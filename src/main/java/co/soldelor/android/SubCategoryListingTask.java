/*
 * Posts a category id to a listing URL in the background. On a 200 response with a sub-category
 * list, it opens LeadSubcategoryList with that list, the media base URL and the BizProfile given
 * at construction. The progress dialog is shown on the fragment's activity before the request and
 * dismissed when the result arrives.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Requests the sub-categories of a category (params: catId, listing URL) and opens
 * LeadSubcategoryList with them.
 */
class SubCategoryListingTask extends AsyncTask<String, Void, String> {
	ProgressDialog progressDialog;
	final OngoingLeadRequestFragment fragment;
	BizProfile bizProfile;

	SubCategoryListingTask(OngoingLeadRequestFragment fragment, BizProfile bizProfile) {
		this.fragment = fragment;
		this.bizProfile = bizProfile;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(fragment.activity, "Please Wait...");
	}

	@Override
	protected String doInBackground(String... params) {
		// Only catId goes into the request body, and params must hold at least the category id and
		// then the URL.
		BizProfile body = new BizProfile();
		body.setCatId(params[0]);
		try {
			return ApiClient.postEncrypted(params[1], GsonHolder.getGson().toJson(body));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result makes Gson's fromJson return null, which leads to the failure toast.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (response != null && "200".equals(response.getCode())) {
			// A 200 response without scl opens nothing and shows no toast.
			if (response.getData() != null && response.getData().getScl() != null) {
				Intent intent = new Intent(fragment.activity, LeadSubcategoryList.class);
				intent.putExtra("bizProfile", bizProfile);
				intent.putExtra("list", response.getData().getScl());
				intent.putExtra("mbUrl", response.getData().getMbUrl());
				fragment.activity.startActivity(intent);
			}
		} else {
			Toast.makeText(fragment.activity, "Problem in getting data from server", Toast.LENGTH_SHORT).show();
		}
	}
}
