/*
 * Requests a one-time password for a phone number and opens SMS verification when the server
 * accepts. doInBackground builds a RegisterUser from the device's Android ID, the app version, the
 * number and the activity's country code, posts it as JSON, and returns the reply or null.
 * onPostExecute parses the reply and, by code and message code, either shows the server message or
 * starts SMSVerificationScreen and marks the app busy.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Task for requesting OTP.
 */
public class RequestOtpTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    final LoginUserActivity activity;
    /**
     * Set in doInBackground; it stays null if the post throws.
     */
    String response;
    String mobile;

    RequestOtpTask(LoginUserActivity context, String mobileNumber) {
        super();
        this.activity = context;
        this.mobile = mobileNumber;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = Utilities.createProgressDialog(activity, "Please wait...");
    }

    @Override
    protected String doInBackground(String... params) {

        RegisterUser user = new RegisterUser();
        user.setDeviceId(Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        user.setVersion(ApplicationLoader.getVersionName());
        user.setMob(mobile);
        user.setCountryCode(activity.countryCode);
        String userJson = GsonHolder.getGson().toJson(user);
        if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "user json of OTP========" + userJson);
        try {
            response = ApiClient.postWithDeviceInfo(
                    "https://auth.backend.example/app/rest/1_49", userJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "response for verification=========  "
                    + response);
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if ((progressDialog != null && progressDialog.isShowing())) {
            progressDialog.dismiss();
        }

        ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);

        if (response != null && "200".equals(response.getCode())) {
            // These two message codes under a 200 reply only show the server message and do not
            // advance to verification.
            if ("1075".equals(response.getMessageCode())) {
                Toast.makeText(activity, "" + response.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else if ("1503".equals(response.getMessageCode())) {
                Toast.makeText(activity, "" + response.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else {
                // The number is read again from the field, not from the value the task was built
                // with, so an edit made during the request is what gets passed on; the country
                // code extra is the fixed string "+91".
                Intent i = new Intent(activity, SMSVerificationScreen.class);
                i.putExtra("phon", activity.phoneField.getText().toString().trim());
                i.putExtra("countryCode", "+91");
                activity.startActivity(i);
                Utilities.setBusy(true);
            }
        } else if (response != null && "201".equals(response.getCode())) {
            Toast.makeText(activity, "" + response.getMessage(),
                    Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity, "Oops !! Problem in retrieving data from server. Please Try again!", Toast.LENGTH_SHORT).show();
        }
    }
}
