/*
 * Reschedules one lead. onPreExecute creates the progress dialog, and onPostExecute dismisses it
 * before reporting. doInBackground packs the stored user id, token and device id with the lead id
 * and the new time into one request body and posts it. The fragment is not touched directly on
 * success; it reloads when it receives the event posted on the shared bus.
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
import com.soldelor.messenger.connection.EventBus;

/**
 * Sends a new scheduled time ("yyyy-MM-dd HH:mm:ss") for a lead of the ongoing list (L_25). On
 * "200" event 50019 makes the list reload.
 */
class LeadRescheduleTask extends AsyncTask<String, Void, String> {
	ProgressDialog progressDialog;
	final OngoingLeadRequestFragment fragment;
	String leadId;
	String scheduledTime;

	LeadRescheduleTask(OngoingLeadRequestFragment fragment, String leadId, String scheduledTime) {
		this.fragment = fragment;
		this.leadId = leadId;
		this.scheduledTime = scheduledTime;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtils.createProgressDialog(fragment.activity, "Loading...");
	}

	@Override
	protected String doInBackground(String... params) {
		CancelLeadVO aLead = new CancelLeadVO();
		aLead.setUserId(fragment.prefs.getString("userId", null));
		aLead.setToken(fragment.prefs.getString("token", null));
		aLead.setLeadId(leadId);
		aLead.setDeviceId(fragment.prefs.getString("deviceId", null));
		aLead.setScheduledTime(scheduledTime);
		// Stays null if posting throws, and a null result parses to a null response.
		String responseBody = null;
		try {
			responseBody = ApiClient.postEncrypted("https://api.example/app/rest/L_25",
					GsonHolder.getGson().toJson(aLead));
			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(), "response from server for reschdule lead======= " + responseBody);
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
		// A null or unparsable body gives a null response, which falls through to the generic
		// retry message.
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		// There are three outcomes: "200" shows the server message and posts the reload event,
		// "201" shows the message only, and anything else, including no reply, shows the generic
		// text.
		if (response != null && "200".equals(response.getCode())) {
			Toast.makeText(fragment.activity, "" + response.getMessage(), Toast.LENGTH_LONG).show();
			// The payload is a one-element Object array holding true, matching how other tasks
			// post events on the bus.
			EventBus.getInstance().post(50019, new Object[]{Boolean.valueOf(true)});
		} else if (response != null && "201".equals(response.getCode())) {
			Toast.makeText(fragment.activity, "" + response.getMessage(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(fragment.activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
		}
	}
}
