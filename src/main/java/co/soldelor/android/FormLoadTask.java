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

/**
 * Loads form data for a selected subcategory, then opens a form screen or a search result list
 * depending on the server response.
 */
class  FormLoadTask extends
		AsyncTask<String, String, String> {

	BizProfile bizProfile;
	String requestBody;
	String subCatId;
	String url;
	ProgressDialog progressDialog;
	String response;
	final BizDetail detail;

	/**
	 * 
	 * @param bizDetail : instance of main calling activity
	 * @param detailUrl: base url to load form data
	 * @param body: request body in json format
	 * @param subCatId: id of category currently selected by user
	 * @param bizProfile: profile instance of business on which form is executed
	 */
	public FormLoadTask(BizDetail bizDetail,String detailUrl ,String body,
			String subCatId,BizProfile bizProfile) {
		detail = bizDetail;
		this.requestBody=body;
		this.url = detailUrl;
		this.subCatId = subCatId;
		this.bizProfile = bizProfile;

	}

	@Override
	protected void onPreExecute() {
		// show progress dialog before connecting
		super.onPreExecute();

		// The dialog is built on BizDetail.appContext, the same context later used to start the
		// next screen.
		progressDialog = AppUtils
				.createProgressDialog(BizDetail.appContext, "Wait...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {
		// http request to load form data
		return sendRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {

		// on success open form or search result screen

		handleResponse(result);
	}

	protected String sendRequest(String...params) {
		try {
			// send request to server
			response = ApiClient.postEncrypted(url, requestBody);
			if (AppConfig.debug)
				Log.d(getClass().getName(), "response for lead form=====  "
						+ response);
		} catch (Exception otherEx) {
			otherEx.printStackTrace();
		}
		return response;
	}

	/**
	 * The dialog is dismissed before parsing, so it closes even when the request failed. A failed
	 * request shows a message; a non-200 response opens nothing and shows no message.
	 */
	protected void handleResponse(String result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		if (this.response == null)
			Toast.makeText(detail, "Could not load the form. Please try again.", Toast.LENGTH_SHORT).show();
		Intent intent;
		// this.response holds the same string as result, since sendRequest stores and returns it.
		ServerResponse response = GsonHolder.getGson().fromJson(this.response,
				ServerResponse.class);
		if (response != null && "200".equals(response.getCode())) {// success
			Data data = response.getData();
			Form form = data.getForm();
			if (form != null) {
				// Only type 1 opens a form; any other type is treated as a search result list.
				if (form.getResponseType() == 1) {// open form
					// A form with a home screen opens FormHomeScreen first; otherwise the lead
					// form opens directly.
					if(form.getHomeScreen()!=null)
					{
						detail.analyticsTracker.trackEvent("ExpertScreen", 
								"item_selected", 
								"FormHomeScreen", null, null);
						intent = new Intent(BizDetail.appContext, FormHomeScreen.class);
						intent.putExtra("homeScreenData", form.getHomeScreen());
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						intent.putExtra("subCatId", subCatId);
						BizDetail.appContext.startActivity(intent);
					}
					else{
						detail.analyticsTracker.trackEvent("ExpertScreen", 
								"item_selected", 
								"LeadFormScreen", null, null);
						intent = new Intent(BizDetail.appContext, LeadForm.class);
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						intent.putExtra("subCatId", subCatId);
						BizDetail.appContext.startActivity(intent);
					}
				} else {// list
					ArrayList<GenericSearchObj> list = form.getSearchResult();
					// An empty or missing list opens no screen.
					if(list != null && list.size() > 0)
					{
						intent = new Intent(BizDetail.appContext, GenericSearchScreen.class);
						intent.putExtra("searchResult", list);
						BizDetail.appContext.startActivity(intent);
					}
				}
			}
		}
	}

}
