/*
 * Loads the signed-in user's profile from the server and fills the EditProfileActivity form with
 * it. onPreExecute shows a progress dialog. fetchProfile runs in the background and posts a
 * RegisterUser built from stored preferences; applyProfile runs on the UI thread with the reply. A
 * success code fills the form and stores the verification states, the original email and the
 * gender on the activity for the other profile listeners. Anything else shows a blocking error
 * dialog that closes the screen.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.UserProfile;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class ProfileLoadTask extends AsyncTask<String, Void, String> {

    final EditProfileActivity activity;
    ProgressDialog progressDialog;
    String responseBody;

    ProfileLoadTask(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(activity, "Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchProfile(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyProfile(result);
    }

    protected String fetchProfile(String... params){
        RegisterUser user = new RegisterUser();
        user.setDeviceId(activity.preferences.getString("deviceId", null));
        user.setuId(activity.preferences.getString("uId", null));
        user.setUserId(activity.preferences.getString("userId", null));
        user.setToken(activity.preferences.getString("token", null));
        // All four size fields carry 72 dp converted to pixels and sent as a decimal string; for
        // example, if dpToPx(72) returns 216, the string "216" is sent.
        user.setLogoH(AppUtils.dpToPx(72)+"");
        user.setLogoW(AppUtils.dpToPx(72)+"");
        user.setPicH(AppUtils.dpToPx(72)+"");
        user.setPicW(AppUtils.dpToPx(72)+"");

        String profileData = GsonHolder.getGson().toJson(user);

        try {
            // If the post throws, the stack trace is printed and responseBody stays null, which
            // applyProfile turns into the error dialog.
            responseBody = ApiClient.postEncrypted("https://auth.service.example/api/rest/1_13", profileData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    protected void applyProfile(String result){

        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // This parses the field rather than the parameter; both hold the same string, because
        // fetchProfile returns responseBody. Gson yields null for a null string.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(responseBody , ServerResponse.class);
        if(AppConfig.debug)Log.d(getClass().getName(),"server response============"+responseBody);
        if(serverResponse!=null && "200".equals(serverResponse.getCode()))
        {
            // The form container is revealed only on success, so on failure the user sees just the
            // error dialog.
            activity.baseLayout.setVisibility(View.VISIBLE);
            UserProfile user = serverResponse.getData().getUserProfile();

            if(user != null){
                // Coordinates and the visible address are set only when both latitude and
                // longitude are present, but activity.address is copied below either way.
                if(user.getLat()!=null && user.getLon()!=null){
                    Log.d(getClass().getName(), "latitude previos======"+user.getLat()+ ","+user.getLon() );
                    activity.location.setLat(Double.parseDouble(user.getLat()));
                    activity.location.setLng(Double.parseDouble(user.getLon()));
                    activity.locationInput.setText(user.getAddress());
                }
                activity.address = user.getAddress();
                activity.emailVerificationStatus=user.getEmailVerificationStatus();
                activity.mobileVerificationStatus=user.getMobileVerificationStatus();

                // Status "0" marks an unverified email: the field stays editable and its warning
                // icon is enabled. Any other value, including null, locks the field and shows a
                // check mark.
                if (user.getEmailVerificationStatus() != null && user.getEmailVerificationStatus().equals("0")) 
                {
                    activity.emailField.setText(user.getEmail());
                	activity.emailField.setTextColor(Color.parseColor("#575757"));
                    activity.emailStatusIcon.setImageResource(R.drawable.warning);
                    activity.emailField.setEnabled(true);
                    activity.emailStatusIcon.setEnabled(true);
                }
                else{
                    activity.emailField.setText(user.getEmail());
                	activity.emailField.setTextColor(Color.parseColor("#575757"));
                    activity.emailStatusIcon.setImageResource(R.drawable.right_check);
                    activity.emailStatusIcon.setEnabled(false);
                    activity.emailField.setEnabled(false);
                }


                // Only "0" turns the push box off; null or any other value leaves it on.
                if("0".equalsIgnoreCase(user.getPushNotification())){
                    activity.pushCheckBox.setChecked(false);
                }else{
                    activity.pushCheckBox.setChecked(true);
                }

                // "1" locks the mobile field as verified. "0" leaves it editable with a warning.
                // Any other value, such as null, hides the icon and leaves the field editable and
                // unfilled.
                if("1".equalsIgnoreCase(activity.mobileVerificationStatus))
                {
                    activity.mobileLayout.setEnabled(false);
                    activity.mobileField.setFocusable(false);
                    activity.mobileField.setText(user.getMobile());
                    activity.mobileStatusIcon.setImageResource(R.drawable.right_check);
                }
                else 
                {
                    if("0".equalsIgnoreCase(activity.mobileVerificationStatus))
                    {
                        activity.mobileLayout.setEnabled(true);
                        activity.mobileField.setFocusable(true);
                        activity.mobileField.setText(user.getMobile());
                        activity.mobileStatusIcon.setImageResource(R.drawable.warning);
                    }
                    else
                    {
                        activity.mobileStatusIcon.setVisibility(View.GONE);
                        activity.mobileLayout.setEnabled(true);
                        activity.mobileField.setFocusable(true);
                    }
                }

                // A non-empty picUrl is URL-decoded and appended to the base URL; otherwise the
                // add icon and the default avatar are shown.
                if(user.getPicUrl()!=null && user.getPicUrl().length() > 0){
                    AppUtils.loadUserFace(activity.avatarView, user.getBaseUrl()+ AppUtils.urlDecode(user.getPicUrl()));
                }
                else
                {
                    activity.userImage.setImageResource(R.drawable.ic_add);
                    Bitmap faceBitmap = BitmapFactory.decodeResource(activity.avatarView.getResources(), R.drawable.ic_default_avatar_male_white);
                    activity.avatarView.setImageBitmap(faceBitmap);
                }

                // First and last names are joined with one space; SubmitProfileListener later
                // splits the trimmed text back at its first space.
                activity.nameField.setText(user.getfName() +" "+user.getlName());
                // Only "Female", in any letter case, selects female; null or any other value falls
                // through to male.
                if(user.getGender()!=null && user.getGender().equalsIgnoreCase("Female")){
                    activity.femaleCheckBox.setChecked(true);
                    activity.gender="female";
                }
                else{
                    activity.maleCheckBox.setChecked(true);
                    activity.gender="male";
                }
                // SubmitProfileListener compares the typed email against this value and sends the
                // email only when it differs.
                activity.originalEmail=user.getEmail();
            }
        }
        else
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(activity);
            builder.setMessage("Oops !! Problem in retrieving data from server. Please Try again!");
            builder.setTitle("Alert!");
            // The dialog is not cancelable, so its OK button, handled by FinishOnDismissListener,
            // is how the user leaves; it finishes the activity.
            builder.setPositiveButton("OK", new FinishOnDismissListener(this));
            activity.errorDialog=builder.create();
            activity.errorDialog.setCancelable(false);
            activity.errorDialog.show();
        }
    }
}
