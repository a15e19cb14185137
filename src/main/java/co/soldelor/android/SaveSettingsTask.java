/*
 * Saves the push-notification setting for EditProfileActivity on the server. The background step
 * builds a User from the device's ANDROID_ID, the stored token and userId and the chosen value,
 * posts it as JSON and keeps the raw reply. The UI step closes the progress dialog. On code 200 it
 * replaces pushNotification with the value the server returns; otherwise it shows a failure toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.Settings;
import android.widget.Toast;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.User;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class SaveSettingsTask extends AsyncTask<String,Void,String> {

    final EditProfileActivity activity;
    String pushNotification;
    ProgressDialog progressDialog;
    String responseBody;

    @Override
    protected String doInBackground(String... params) {
        return requestSettings(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    SaveSettingsTask(EditProfileActivity activity,String pushNotification){
        this.activity = activity;
        this.pushNotification = pushNotification;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // Any exception while creating the dialog is ignored, leaving progressDialog null,
            // which the dismiss check allows for.
            progressDialog = AppUtils.createProgressDialog(activity, "Please Wait...");
        }catch (Exception e){

        }

    }

    protected String requestSettings(String... params) {
        User user = new User();

        // The device id here is read from Settings.Secure, not from the stored deviceId preference
        // that the other requests use.
        user.setDeviceId(Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        user.setToken(activity.preferences.getString("token", null));
        user.setUserId(activity.preferences.getString("userId", null));
        user.setPushNotification(pushNotification);

        String jsonRequest = GsonHolder.getGson().toJson(user);
        try {
            responseBody = ApiClient.postEncrypted("https://auth.listings.example/app/rest/1_17", jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    protected void handleResult(String result){


        super.onPostExecute(result);
        // The dialog is only dismissed while the activity is not finishing.
        if (progressDialog != null && progressDialog.isShowing()&&!activity.isFinishing()) {
            progressDialog.dismiss();
        }

        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (serverResponse != null && "200".equals(serverResponse.getCode())) {
            // The server's value is stored only in this task's field.
            pushNotification = serverResponse.getData().getUser().getPushNotification();
        } else {
            Toast.makeText(activity, "Failed to change settings.", Toast.LENGTH_SHORT).show();
        }
    }


}
