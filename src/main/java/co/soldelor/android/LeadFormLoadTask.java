/*
 * Posts a form request for a subcategory off the UI thread and opens the screen the reply calls
 * for. A progress dialog is shown in onPreExecute and dismissed in onPostExecute; doInBackground
 * stores the raw reply in the response field, which onPostExecute reads, so result and response
 * are the same value. A reply with code "200" and a form of response type 1 opens FormHomeScreen
 * when the form has a home screen and LeadForm otherwise, passing the form, profile and
 * subcategory id; any other response type opens GenericSearchScreen with the form's search
 * results.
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

class LeadFormLoadTask extends AsyncTask<String, Void, String> {

	/**
	 * url and requestBody come from the constructor; the varargs passed to execute are ignored.
	 */
	private String requestBody,url,subCatId,response;
	private ProgressDialog progressDialog;
	private BizProfile bizProfile;
	
	
	final private OngoingLeadRequestFragment fragment;
	
	public LeadFormLoadTask(OngoingLeadRequestFragment fragment,String url, String body,String subCatId, BizProfile bizProfile) {
		this.fragment=fragment;
		requestBody = body;
		this.url = url;
		this.subCatId=subCatId;
		this.bizProfile=bizProfile;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(fragment.getActivity(), "Wait...");
		progressDialog.show();
	}

	/**
	 * On any exception the response field stays null and is still returned. Gson then parses null
	 * to null, so onPostExecute opens nothing and shows an error message.
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			
			response = ApiClient.postEncrypted(url, requestBody);
			if (AppConfig.DEBUG) {
				Log.d(getClass().getName(),"response for lead form===== " + " " + response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The dialog is dismissed before this check so it does not stay up when the fragment has
		// left its activity, which the intents below need.
		if (!fragment.isAdded() || fragment.getActivity() == null) {
			return;
		}
		if (response == null)
			Toast.makeText(fragment.getActivity(), "Could not load the form. Please try again.", Toast.LENGTH_SHORT).show();
		Form form =null;
		ArrayList<GenericSearchObj> shortlistedBizzes = null;
		ServerResponse serverResponse = GsonHolder.getGson().fromJson(response,ServerResponse.class);
		if(serverResponse != null && "200".equals(serverResponse.getCode())){
			form = serverResponse.getData().getForm();
			if (form != null) {
				if (form.getResponseType() == 1) {
					if(form.getHomeScreen() != null){
						Intent intent = new Intent(fragment.getActivity(),
								FormHomeScreen.class);
						intent.putExtra("homeScreenData", form.getHomeScreen());
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						intent.putExtra("subCatId", subCatId);
						fragment.startActivity(intent);
					} else {
						Intent intent = new Intent(fragment.getActivity(),
								LeadForm.class);
						intent.putExtra("form", form);
						intent.putExtra("bizProfile", bizProfile);
						intent.putExtra("subCatId", subCatId);
						fragment.startActivity(intent);
					}
				} else {
					shortlistedBizzes = form.getSearchResult();
					// An empty or null result list opens nothing and shows no message.
					if (shortlistedBizzes != null
							&& shortlistedBizzes.size() > 0) {
						Intent intent = new Intent(
								fragment.getActivity(),
								GenericSearchScreen.class);
						intent.putExtra("searchResult",
								shortlistedBizzes);
						fragment.startActivity(intent);
					}
				}
			}
		}
	}

}
