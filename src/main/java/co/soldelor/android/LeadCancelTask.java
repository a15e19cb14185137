/*
 * Runs one lead request in three steps that share the progress dialog field. onPreExecute shows
 * the dialog on the UI thread, and doInBackground builds the request from the adapter's stored
 * credentials and posts it. onPostExecute then dismisses the dialog, parses the reply and updates
 * the adapter. The row position is captured at construction, so the row removed is whatever
 * adapter.leads holds at that index when the reply arrives.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Cancels (coId = reason id) or deletes (coId "-1") one lead of the ongoing list (L_4); on "200"
 * its row is removed.
 */
class LeadCancelTask extends AsyncTask<String, Void, String> {
	ProgressDialog progressDialog;
	final LeadRequestAdapter adapter;
	String leadId;
	int position;
	String coId;

	LeadCancelTask(LeadRequestAdapter adapter, String leadId, int position, String coId) {
		this.adapter = adapter;
		this.leadId = leadId;
		this.position = position;
		this.coId = coId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(adapter.context, "Loading...");
	}

	@Override
	protected String doInBackground(String... params) {
		CancelLeadVO cancelObj = new CancelLeadVO();
		cancelObj.setUserId(adapter.prefs.getString("userId", null));
		cancelObj.setToken(adapter.prefs.getString("token", null));
		cancelObj.setLeadId(leadId);
		cancelObj.setDeviceId(adapter.prefs.getString("deviceId", null));
		cancelObj.setCoId(coId);
		// Stays null if posting throws, and that null is handed to onPostExecute.
		String responseBody = null;
		try {
			responseBody = ApiClient.postEncrypted("https://api.example/app//rest/L_4",
					GsonHolder.getGson().toJson(cancelObj));
			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(), "response from server for cancel lead======= " + responseBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseBody;
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Gson yields null for a null string, so a failed post ends in the last branch with the
		// generic message.
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (response != null && "200".equals(response.getCode())) {
			// Removes the lead at the captured index; the following notifyDataSetChanged makes the
			// list redraw without that row.
			adapter.remove(adapter.leads.get(position));
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.context, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (response != null) {
			Toast.makeText(adapter.context, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
	}
}
