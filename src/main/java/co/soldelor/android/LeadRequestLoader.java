/*
 * Fetches the user's lead requests and installs them in LeadRequestFragment. The background step
 * posts the stored token and user id as a Guest JSON body. The main-thread step stops the
 * swipe-refresh spinner. On a 200 reply with data, it stores the request list, business profile
 * and cancel screen on the fragment and sets a new CompletedLeadAdapter over that list. Any other
 * reply leaves the existing list and adapter in place.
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

class LeadRequestLoader extends AsyncTask<String, Void, String> {

	final LeadRequestFragment owner;

	LeadRequestLoader(LeadRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchLeadRequests(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onLeadRequestsLoaded(result);
	}

	/**
	 * Set in the background and read again in onLeadRequestsLoaded, which parses this field
	 * instead of its result argument; both hold the same string.
	 */
	String responseBody;

	protected String fetchLeadRequests(String... values) {
		try {
			Guest guest = new Guest();

			guest.setToken(owner.prefs.getString("token",
					null));
			guest.setUserId(owner.prefs.getString("userId",
					null));
			String jsonstr = GsonHolder.getGson().toJson(guest);
			responseBody = ApiClient.postEncrypted(
					"https://api.example/app/rest/L_3_1", jsonstr);

			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(),
						"response for lead request== == "
								+ responseBody);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return responseBody;
	}

	protected void onLeadRequestsLoaded(String result) {
		// The spinner is stopped first so it clears even when the reply is missing or not 200.
		owner.swipeRefresh.setRefreshing(false);
		ServerResponse response = GsonHolder.getGson().fromJson(
				responseBody, ServerResponse.class);
		if (response != null && "200".equals(response.getCode())) {
			Data data = response.getData();
			if (data != null) {
				owner.leadRequests = data.getRequestList();
				owner.bizProfile = data.getHelpBiz();
				owner.cancelScreen = data.getLcs();
				owner.listView.setVisibility(View.VISIBLE);
				// ArrayAdapter works on the list it is given, so removals the adapter makes also
				// show in owner.leadRequests.
				owner.adapter = new CompletedLeadAdapter(owner, owner.activity,
						R.layout.completed_lead_item, owner.leadRequests, owner.cancelScreen);
				owner.listView.getEmptyView().setVisibility(View.VISIBLE);
				owner.listView.setAdapter(owner.adapter);
			}
		}
	}
}
