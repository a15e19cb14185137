/*
 * Logs the user out on the server and, on success, tears down the local session. requestLogout
 * builds a body from the stored token, user id and device id and posts it with device info in the
 * background. handleLogoutResponse runs on the UI thread, dismisses the dialog and parses the
 * reply, treating a parse error as a failure. Code "200" clears notifications, preferences and the
 * unread store, detaches from the event bus and the messaging service, then replaces the activity
 * with the sign-up screen; anything else shows an error toast.
 */
package co.soldelor.android;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.messenger.connection.MessagingService;

public class LogoutTask extends AsyncTask {
	ProgressDialog progressDialog;
	final MainActivity activity;

	public LogoutTask(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		progressDialog = AppUtils.createProgressDialog(activity, "Loading...");
	}

	@Override
	protected String doInBackground(final Object... params) {
		return requestLogout((String[])params);
	}

	@Override
	protected void onPostExecute(final Object result) {
		handleLogoutResponse((String)result);
	}


	protected String requestLogout(final String... args) {
		String responseBody = null;
		final RegisterUser user = new RegisterUser();
		user.setToken(activity.prefs.getString("token", null));
		user.setUserId(activity.prefs.getString("userId", null));
		user.setDeviceId(activity.prefs.getString("deviceId", null));
		final String userJson = GsonHolder.getGson().toJson(user);


		try {
			responseBody = ApiClient.postWithDeviceInfo("https://auth.service.example/app/rest/1_67", userJson);

			if(AppConfig.debugMode) Log.d(getClass().getName(), "response s logout========>> " + responseBody);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return responseBody;
	}


	protected void handleLogoutResponse(final String responseBody) {
		super.onPostExecute(responseBody);
		if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
			progressDialog.dismiss();
		}
		ServerResponse response = null;
		try {
			// A null body makes Gson return null, which also takes the error branch.
			response = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
		} catch (final JsonParseException e) {
			e.printStackTrace();
		}
		if (response != null && "200".equals(response.getCode())) {

			((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
			// Local state is cleared only after the server confirms, so a failed request leaves
			// the user signed in locally.
			ApplicationLoader.clearUserPreferences();
			activity.unreadStore.resetDatabase();

			EventBus.getInstance().unregister(this, 50009);
			EventBus.getInstance().unregister(this, 50013);
			EventBus.getInstance().unregister(this, 50014);
			MessagingService.getInstance(activity).shutdown();
			final Intent intent = new Intent(activity, SignUpScreen.class);
			activity.startActivity(intent);
			// Finishing after starting SignUpScreen takes the main activity off the back stack, so
			// Back does not return to it.
			activity.finish();
		}else{
			Toast.makeText(activity, "Error in getting logout", Toast.LENGTH_LONG).show();
		}

	}
}
