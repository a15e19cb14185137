/*
 * Sends the referral details of a newly signed-up user to the server in the background. The body
 * holds the platform ANDROID_ID as the device id, the stored referrer and user id, the app
 * version, and the email when one is set.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.soldelor.app.bean.ReferralData;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class SignUpReferralTask extends AsyncTask {
    final SMSVerificationScreen screen;

    public SignUpReferralTask(SMSVerificationScreen screen ) {
        this.screen = screen;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    String result;


    @Override
    protected Object doInBackground(Object[] params) {
        return sendReferralData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object s) {
        handleReferralResponse((String) s);

    }

    protected String sendReferralData(String... args) {

        ReferralData referralData = new ReferralData();
        // The device id here comes from the system setting, not from the stored deviceId
        // preference that the other requests use.
        String deviceId = Settings.Secure.getString(screen.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        referralData.setDeviceId(deviceId);


        referralData.setRefId(screen.preferences.getString("referrer", null));
        referralData.setUserId(screen.preferences.getString("userId", null));
        referralData.setVersion(ApplicationLoader.getVersionName());
        if (screen.email != null)
            referralData.setEmail(screen.email);

        String reff_json = GsonHolder.getGson().toJson(referralData);
        if (AppConfig.debug)
            Log.d(getClass().getName(), "user json of reffer========" + reff_json);

        // A failed post prints the trace and returns null.
        try {
            result = ApiClient.postEncrypted("https://auth.app.example/service/rest/1_44", reff_json);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }

    protected void handleReferralResponse(String result) {
        super.onPostExecute(result);

        // The reply is parsed and its code read, but neither outcome changes the screen.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (serverResponse != null) {
            String code = serverResponse.getCode();
            if ("200".equals(code)) {

            }

        }
    }

}
