/*
 * Sends a cancel request for one lead off the main thread and, on success, removes that row from
 * the adapter. onPreExecute shows a progress dialog. doInBackground builds the request from the
 * adapter's stored credentials plus the lead id and coId, then posts it as JSON. onPostExecute
 * dismisses the dialog, parses the reply and updates the list. The position given to the
 * constructor indexes the adapter's leads list, so it must still point at the same row when the
 * reply arrives.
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

public class CompletedLeadCancelTask extends AsyncTask<String, Void, String> {

	ProgressDialog progressDialog;
	String leadId;
	int position;
	final CompletedLeadAdapter adapter;
	String coId;
	public CompletedLeadCancelTask(CompletedLeadAdapter adapter, String leadId, int position, String coId) {
		this.adapter = adapter;
		this.leadId = leadId;
		this.position = position;
		this.coId = coId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(this.adapter.context,
				"Loading...");
	}

	@Override
	protected String doInBackground(String... params) {
		return sendCancelRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onCancelResponse(result);
	}

	/**
	 * Written on the background thread and returned from doInBackground. It stays null on a fresh
	 * task when the post throws.
	 */
	String responseBody;

	protected String sendCancelRequest(String... values) {
		CancelLeadVO cancelObj = new CancelLeadVO();
		cancelObj.setUserId(adapter.preferences.getString("userId", null));
		cancelObj.setToken(adapter.preferences.getString("token", null));
		cancelObj.setLeadId(leadId);
		cancelObj.setDeviceId(adapter.preferences.getString("deviceId", null));
		cancelObj.setCoId(coId);
		String jsonstr = GsonHolder.getGson().toJson(cancelObj);
		try {
			responseBody = ApiClient.postEncrypted(
					"https://api.example/app//rest/L_4", jsonstr);

			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(),
						"response from server for cancel lead======= "
								+ responseBody);
		} catch (Exception e) {
			// A failed post is only printed, and the method goes on to return responseBody.
			e.printStackTrace();
		}

		return responseBody;
	}

	/**
	 * Runs on the main thread. Gson returns null for a null result, so a failed post shows
	 * a short failure message.
	 */
	protected void onCancelResponse(String result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		ServerResponse response = GsonHolder.getGson().fromJson(
				result, ServerResponse.class);

		if (response != null) {
			// On code 200 the object at position in leads is passed to ArrayAdapter.remove, which
			// drops it from that same backing list. notifyDataSetChanged then redraws the rows,
			// and the server's message is shown as a toast.
			if (response.getCode().equals("200")) {
				adapter.remove(adapter.leads.get(position));
				adapter.notifyDataSetChanged();
				Toast.makeText(adapter.context, response.getMessage(), Toast.LENGTH_SHORT).show();
			} else if ("201".equals(response.getCode())) {

			}
		} else {
			Toast.makeText(adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
	}
}
