/*
 * Loads the share texts and counts for the share screen. onPreExecute shows a progress dialog.
 * registerUser posts the stored user id, token, device id and app version in the background.
 * handleUserResponse fills the screen's share content fields and count views from the returned
 * user. A reply without code 200, or one without a user, shows the screen's load failure.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.User;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class ShareContentTask extends AsyncTask {

    final ShareAppScreen screen;

    public ShareContentTask(ShareAppScreen screen) {
        this.screen = screen;
    }

    ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {

            // A failure here leaves progressDialog null, so handleUserResponse skips the dismiss.
            progressDialog = AppUtils.createProgressDialog(screen, "Please Wait...");

        } catch (Exception e) {

        }
    }

    String responseBody;

    @Override
    protected Object doInBackground(Object[] params) {
        return registerUser((String[]) params);
    }

    @Override
    protected void onPostExecute(Object s) {
        handleUserResponse((String) s);
    }

    protected String registerUser(String... args) {


        RegisterUser register = new RegisterUser();


        register.setUserId(screen.preferences.getString("userId", null));

        register.setToken(screen.preferences.getString("token", null));

        register.setDeviceId(screen.preferences.getString("deviceId", null));


        register.setVersion(ApplicationLoader.getVersionName());


        String guest_json = GsonHolder.getGson().toJson(
                register);

        if (AppConfig.debug)
            Log.d(getClass().getName(), "user json---------" + guest_json);


        // On failure the trace is printed and null is returned, since responseBody was never set.
        try {
            responseBody = ApiClient.postEncrypted("https://auth.app.example/service/rest/1_46", guest_json);

        } catch (Exception e1) {
            e1.printStackTrace();

        }
        return responseBody;
    }

    protected void handleUserResponse(String result) {
        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        if (AppConfig.debug)
            Log.d(getClass().getName(), "result======== >> " + result);


        // A null reply, as after a failed request, parses to null and shows the load failure.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (serverResponse != null && "200".equals(serverResponse.getCode())) {

            User user = serverResponse.getData().getUser();

            if (user != null) {


                // These two fields are what the share and partner-share buttons pass to the share
                // dialog.
                screen.shareContent = user.getShareContent();
                screen.partnerShareContent = user.getPartnerShareContent();

                screen.partnerShareCountView.setText(user.getpShareCntTx());
                screen.userShareCountView.setText(user.getuShareCntTx());

            } else {


                screen.showLoadFailure();

            }


        } else {


            screen.showLoadFailure();

        }
    }
}
