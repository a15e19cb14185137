/*
 * Builds the request from the screen's current fields when it is constructed, which must happen on
 * the UI thread because it reads the code field. It posts the request to the 1_50 endpoint in the
 * background and then broadcasts the raw response.
 */
package co.soldelor.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Checks the one-time code of sign-up/login (1_50) and broadcasts the answer: SIGN_UP_PROCESSED
 * (extra sign_up_data) to the code screen, and on login also LOGIN_PROCESSED/LOGIN_FAILED
 * (extra login_data) to LoginUserActivity.
 */
class VerifyCodeTask extends AsyncTask<Void, Void, String> {

    final SMSVerificationScreen screen;
    final RegisterUser user = new RegisterUser();

    VerifyCodeTask(SMSVerificationScreen screen) {
        this.screen = screen;
        user.setDeviceId(Settings.Secure.getString(screen.getContentResolver(), Settings.Secure.ANDROID_ID));
        user.setDeviceType("Android");
        user.setOsType("2");
        user.setMob(screen.phoneNumber);
        user.setCountryCode(screen.countryCode);
        // This is null on login, because the screen's name comes from an extra that only sign-up
        // sends.
        user.setFirstName(screen.name);
        user.setVersion(ApplicationLoader.getVersionName());
        user.setuId(screen.preferences.getString("uId", null));
        // The code is read once, trimmed, when the task is created; edits after that are not sent.
        user.setMobileVerificationCode(screen.codeField.getText().toString().trim());
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return ApiClient.postEncrypted("https://auth.app.example/api/rest/1_50", GsonHolder.getGson().toJson(user));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed request yields null, which selects the _FAILED actions below.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // The action depends only on whether the body is null, so an error body from the server
        // still goes out as SIGN_UP_PROCESSED.
        Intent signUp = new Intent(result != null ? "SIGN_UP_PROCESSED" : "SIGN_UP_FAILED");
        signUp.addCategory(Intent.CATEGORY_DEFAULT);
        signUp.putExtra("sign_up_data", result);
        // This reads the static flag from the screen's last onCreate. On login, the LOGIN_
        // broadcast is sent before the sign-up one.
        if (!SMSVerificationScreen.signupFlag) {
            Intent login = new Intent(result != null ? "LOGIN_PROCESSED" : "LOGIN_FAILED");
            login.addCategory(Intent.CATEGORY_DEFAULT);
            login.putExtra("login_data", result);
            screen.sendBroadcast(login);
        }
        screen.sendBroadcast(signUp);
    }
}
