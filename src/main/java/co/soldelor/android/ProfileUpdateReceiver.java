/*
 * Handles the broadcast that reports the result of a profile update for EditProfileActivity. On
 * the UPDATE_PROCESSED action with code 200, it saves the returned name, picture, email and
 * location to preferences along with the activity's address. It then branches on the message code:
 * mobile verification, a message dialog, a toast, or, for any other code, refreshing the main
 * screen and returning to it. A non-200 code shows the first error's message, and any exception
 * shows a generic failure toast.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.UserProfile;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

public class ProfileUpdateReceiver extends BroadcastReceiver{
    final EditProfileActivity activity;

    public ProfileUpdateReceiver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The dialog is closed before the result is read, so it goes away on every outcome,
        // including parse failures.
        if(activity.progressDialog!=null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }

        // Any exception raised while reading the result is printed and reported with a short toast.
        try {

            String action = intent.getAction();
            String result = intent.getStringExtra("update_user_data");
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "result for update profile== " + result);
            }
            // Other actions are ignored, apart from the dialog having been dismissed.
            if (action.equals("UPDATE_PROCESSED")) {
                ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
                if("200".equals(serverResponse.getCode())){
                    Data data = serverResponse.getData();
                    if (data != null && data.getUserProfile() != null) {
                        UserProfile userProfile = data.getUserProfile();
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putString("fname", userProfile.getfName());
                        editor.putString("lname", userProfile.getlName());
                        editor.putString("profilePic", userProfile.getPicUrl());
                        editor.putString("email", userProfile.getEmail());

                        // The address comes from the activity, not from the server response.
                        editor.putString("address", activity.address);
                        editor.putString("currentLat",userProfile.getLat());
                        editor.putString("currentLng",userProfile.getLon());


                        // commit writes the preferences synchronously and returns before any
                        // branch below runs.
                        editor.commit();
                    }
                    // The message-code branches run even when the response carried no profile,
                    // since the save above is skipped on its own.
                    if("1047".equals( serverResponse.getMessageCode())){

                        Intent verification = new Intent(activity, MobileVerificationScreen.class);
                        verification.putExtra("phon", activity.mobileField.getText().toString());
                        // The country code sent is always +91, whatever number was entered.
                        verification.putExtra("countryCode", "+91");
                        activity.startActivity(verification);
                    }else if("1052".equals( serverResponse.getMessageCode())){
                        if(serverResponse.getMessage()!=null){
                            activity.showMessageDialog(serverResponse.getMessage());
                        }

                    }else if("1075".equals( serverResponse.getMessageCode())){
                        Toast.makeText(activity,""+ serverResponse.getMessage(),Toast.LENGTH_SHORT).show();

                    }else if("1503".equals( serverResponse.getMessageCode())){
                        Toast.makeText(activity,""+ serverResponse.getMessage(),Toast.LENGTH_SHORT).show();

                    }else {

                        // refreshProfile is called only when a MainActivity instance exists.
                        if(MainActivity.getInstance()!=null){
                            ((MainActivity) MainActivity.getInstance()).refreshProfile();
                        }
                        // closeActivity runs before MainActivity starts and this activity
                        // finishes; the toast is shown after finish, using the finishing activity
                        // as its context.
                        activity.closeActivity();
                        Intent home = new Intent(activity, MainActivity.class);
                        activity.startActivity(home);
                        activity.finish();
                        Toast.makeText(activity, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }else {
                    // This relies on a non-200 reply carrying at least one error; an empty list
                    // throws and lands in the generic failure toast.
                    Toast.makeText(activity, ""+ serverResponse.getErrors().get(0).getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Profile update failed", Toast.LENGTH_LONG).show();
        }

    }
}
