/*
 * Sends the entered mobile verification code to the server and acts on the reply. verifyMobile
 * runs in the background and builds a RegisterUser from the device id, a fixed device and OS type,
 * the phone number, the app version, the code field and the stored user ids, then posts it
 * encrypted. handleVerifyResponse runs on the UI thread and always allows the screen to finish. On
 * code "200" it stops the timer, clears the busy flag, refreshes or closes the profile and
 * mobile-input screens if they exist, opens the profile editor and finishes; otherwise it stops
 * the countdown and offers a resend.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class VerifyMobileTask extends AsyncTask {
	ProgressDialog progressDialog;
	final MobileVerificationScreen screen;

	public VerifyMobileTask(final MobileVerificationScreen screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		try {
			// Failures while creating the dialog are ignored, so progressDialog may stay null; the
			// null check before dismissing covers that case.
			progressDialog = AppUtils.createProgressDialog(screen,"Please Wait...");

		} catch (final Exception e) {
		}
	}

	@Override
	protected String doInBackground(final Object... params) {
		return verifyMobile((String[])params);
	}

	/**
	 * Stays null when the post throws; Gson then returns a null response, which takes the failure
	 * branch.
	 */
	String responseBody;

	protected String verifyMobile(final String... args) {
		final RegisterUser user = new RegisterUser();
		user.setDeviceId(Settings.Secure.getString(screen.getContentResolver(), Settings.Secure.ANDROID_ID));
		user.setDeviceType("Android");
		user.setOsType("2");
		user.setMob(screen.phoneNumber);
		user.setVersion(ApplicationLoader.getVersionName());
		user.setMobileVerificationCode(screen.codeField.getText().toString());
		user.setuId(screen.prefs.getString("uId", null));
		user.setUserId(screen.prefs.getString("userId", null));

		user.setMobileVerificationCode(screen.codeField.getText().toString());

		final String userJson = GsonHolder.getGson().toJson(user);
		// the request carries the verification code, so it is not logged
		if(AppConfig.debugMode) Log.d(getClass().getName(), "sending verify request");
		try {
			responseBody = ApiClient.postEncrypted("https://auth.service.example/app/rest/1_50", userJson);

			if(AppConfig.debugMode) Log.d(getClass().getName(), "userJson for verify====  " +responseBody );
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return responseBody;
	}

	@Override
	protected void onPostExecute(final Object result) {
		handleVerifyResponse((String)result);
	}

	protected void handleVerifyResponse(final String responseBody) {
		super.onPostExecute(responseBody);
		if (progressDialog != null && progressDialog.isShowing()
				&& !screen.isFinishing()) {
			progressDialog.dismiss();
		}
		// Finishing is allowed again before the reply is checked, so the user can leave after
		// either outcome.
		screen.finishAllowed = true;
		final ServerResponse response = GsonHolder.getGson().fromJson(
				responseBody, ServerResponse.class);
		if (response != null && "200".equals(response.getCode())) {

			screen.timerStarted = false;
			AppUtils.setBusy(false);
			if(EditProfileActivity.getAppContext()!=null){
				((EditProfileActivity) EditProfileActivity.getAppContext()).refresh();
			}
			if(UserMobileinputActivity.getActivityContext()!=null){
				((UserMobileinputActivity) UserMobileinputActivity.getActivityContext()).closeScreen();
			}
			final Intent intent = new Intent(screen, EditProfileActivity.class);

			screen.startActivity(intent);

			Toast.makeText(screen, ""+response.getMessage(),Toast.LENGTH_SHORT).show();
			screen.finish();
		} else {
			screen.stopCountdown();
			screen.resendButton.setVisibility(View.VISIBLE);
			screen.progressText.setText(AppUtils	.getStringById(R.string.code_not_received_txt));
		}
	}
}
