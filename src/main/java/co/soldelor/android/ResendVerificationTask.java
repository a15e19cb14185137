/*
 * Asks the server to resend the email verification for the address in the profile screen's email
 * field. onPreExecute shows a progress dialog, resendVerification checks the email and posts an
 * EditProfile in the background, and showResendResult reports the outcome on the UI thread. The
 * reply travels through responseBody. On success, the returned email is saved to preferences and
 * the server's message appears in a dialog that ResendVerificationOkListener dismisses.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.EditProfile;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.UserProfile;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class ResendVerificationTask extends AsyncTask<String, Void, String> {

    final EditProfileActivity activity;
    String responseBody;
    ProgressDialog progressDialog;
    AlertDialog dialog;

    public ResendVerificationTask(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        // Errors creating the dialog are swallowed, so progressDialog may be null;
        // showResendResult checks for that.
        try{
            progressDialog = ProgressDialog.show(activity, "", "Please Wait...", true);
        }catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... paramtrs) {
        return resendVerification(paramtrs);
    }

    @Override
    protected void onPostExecute(String result){
        showResendResult(result);
    }

    protected String resendVerification(String... paramtrs){
        if(activity.isValidEmail(activity.emailField.getText().toString())){
            activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "Submit", null, null);
            EditProfile profile=new EditProfile();
            profile.setUserId(activity.preferences.getString("userId", null));
            profile.setDeviceId(activity.preferences.getString("deviceId", null));
            // The email is included only when the stored status is "0", the unverified state
            // recorded by ProfileLoadTask.
            if("0".equals(activity.emailVerificationStatus)){
                profile.setEmail(activity.emailField.getText().toString());
            }
            profile.setToken(activity.preferences.getString("token", null));
            String userJson=GsonHolder.getGson().toJson(profile);
            try {                
                // If the post throws, responseBody stays null and showResendResult shows the
                // failure toast.
                responseBody = ApiClient.postEncrypted("https://auth.service.example/api/rest/1_38", userJson);
                
                if(AppConfig.debug)Log.d(getClass().getName(),"respons eof resend ========"+responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // runs on the background thread, so the toast is posted to the UI thread
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Enter proper email format", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return responseBody;
    }

    protected void showResendResult(String result){
        super.onPostExecute(result);
        if(progressDialog != null) progressDialog.dismiss();
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result , ServerResponse.class);
        if (serverResponse!=null && "200".equals(serverResponse.getCode())) {

            Data data = serverResponse.getData();
            // The email preference is updated only when the reply carries a user profile; the
            // message dialog is shown either way.
            if(data != null && data.getUserProfile() != null){
                UserProfile userProfile = data.getUserProfile();
                SharedPreferences.Editor editor =activity.preferences.edit();
                editor.putString("email", userProfile.getEmail());
                editor.commit();
            }

            AlertDialog.Builder builder=new AlertDialog.Builder(activity);
            builder.setMessage(""+serverResponse.getMessage());
            builder.setTitle("Resend verification");
            // The dialog is kept in a field so that ResendVerificationOkListener can dismiss it.
            builder.setPositiveButton("Ok", new ResendVerificationOkListener(this));
            dialog =builder.create();
            dialog.show();
        }
        else{
            Toast.makeText(activity, "Failed to resend verification code.",Toast.LENGTH_SHORT).show();
        }
    }
}
