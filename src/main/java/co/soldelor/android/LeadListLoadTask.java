/*
 * Loads the user's lead requests in the background using the stored token and user id. Back on the
 * UI thread it always stops the swipe spinner. Only a code "200" reply with data replaces the
 * fragment's leads, business profile and cancel screen data and installs a new adapter. Any other
 * outcome leaves the old list and adapter in place.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.Guest;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Fetches the user's lead requests (L_3_1) and, on code "200", rebuilds the ongoing list.
 */
class LeadListLoadTask extends AsyncTask<String, Void, String> {

	final OngoingLeadRequestFragment f;

	LeadListLoadTask(OngoingLeadRequestFragment f) {
		this.f = f;
	}

	@Override
	protected String doInBackground(String... params) {
		// Null if the post throws; onPostExecute then parses it to a null response, and only the
		// spinner changes.
		String responseBody = null;
		try {
			Guest guest = new Guest();
			guest.setToken(f.prefs.getString("token", null));
			guest.setUserId(f.prefs.getString("userId", null));
			responseBody = ApiClient.postEncrypted("https://api.example/app/rest/L_3_1",
					GsonHolder.getGson().toJson(guest));
			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(), "response for lead request== == " + responseBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseBody;
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs before any check so that the spinner stops on every outcome, including a failed
		// request.
		f.swipeContainer.setRefreshing(false);
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
			Data data = response.getData();
			f.leads = data.getRequestList();
			f.bizProfile = data.getHelpBiz();
			f.cancelScreen = data.getLcs();
			f.listView.setVisibility(View.VISIBLE);
			// Each load builds a fresh adapter from the new lists instead of updating the old one.
			f.adapter = new LeadRequestAdapter(f, f.activity, R.layout.lead_request_list_item, f.leads, f.cancelScreen);
			f.listView.getEmptyView().setVisibility(View.VISIBLE);
			f.listView.setAdapter(f.adapter);
		}
	}
}
