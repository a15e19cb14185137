/*
 * Background task that sends a delete request body, built beforehand, to one URL through
 * ApiClient.postEncrypted and handles the reply on the UI thread. doInBackground runs postRequest,
 * which returns the raw response, or null after any exception. onPostExecute passes that to
 * handleResult, which parses it with the shared Gson into a ServerResponse. Only a code of "200"
 * leads any further: a no-network toast, or an analytics event plus a refresh-complete signal on
 * the adapter's list view.
 */
package com.soldelor.adapters;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.soldelor.android.R;
import co.soldelor.android.Utilities;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class DeleteRecentTask extends AsyncTask<String, Void, String> {
	 final RecentAdapter adapter;
	String requestBody, url;
	public DeleteRecentTask(RecentAdapter adapter, String request, String url) {
    	this.adapter = adapter;
		this.requestBody = request;
		this.url = url;
	}
	
	@Override
	protected void onCancelled() {
	}
	
    /**
     * The params given to execute are ignored; the body and URL come from the constructor.
     */
    protected String postRequest(String ... params) {
		String response = null;
		try {
			response = ApiClient.postEncrypted(url, requestBody);
			if (AppConfig.DEBUG) {
				Log.d(this.getClass().getName(), "url ============" + url
						+ "response========>>" + response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	protected void handleResult(String str) {
		super.onPostExecute(str);
		ServerResponse serverResponse = GsonHolder.getGson().fromJson(str, ServerResponse .class);
		String response_code = null;
		if (serverResponse != null) {
			response_code = serverResponse.getCode();
		// A reply with any other code, or one that parses to null, is dropped without any message.
		if ("200".equals(response_code)) {
			if (!Utilities.isNetworkAvailable()) {
				Toast.makeText(this.adapter.context, Utilities.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
			} else {
				this.adapter.tracker.trackEvent("RecentUpdateScreen", "ListingRefreshed", null, null,null);
				this.adapter.listView.onRefreshComplete("updated");
		      }
		  	}
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return postRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
