/*
 * Validates the edit-profile form and hands the update to UpdateUserService. The checks run in a
 * fixed order: network, required name and email, email format, a mobile number of at least 10
 * characters, then a name of at least 3 characters. The first check that fails shows its own toast
 * and stops. When all pass, an EditProfile is filled from the form, the preferences and the fields
 * set by ProfileLoadTask and the photo listeners, then serialized to JSON and passed to the
 * service with the chosen image path.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.app.services.UpdateUserService;
import com.soldelor.media.GsonHolder;

class SubmitProfileListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    SubmitProfileListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {

        if(AppUtils.isNetworkAvailable()){
            if(activity.hasNameAndEmail()){
                if(activity.isValidEmail(activity.emailField.getText().toString())){

                    if(activity.mobileField.getText().toString()!=null && activity.mobileField.getText().toString().length()>=10){
                        // The Submit event is sent once the mobile check passes, before the name
                        // length is checked.
                        activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "Submit", null, null);
                         if(activity.nameField.getText().toString().length() >= 3){
                                            //process file upload here
                                            activity.progressDialog = AppUtils.createProgressDialog(activity, "Please wait...");
                                            EditProfile profile=new EditProfile();
                                            profile.setmType("image");
                                            profile.setUserId(activity.preferences.getString("userId", null));
                                            profile.setDeviceId(activity.preferences.getString("deviceId", null));
                                            // The location's doubles become strings by
                                            // concatenation; for example, a latitude of 12.5 is
                                            // sent as "12.5".
                                            profile.setLat(activity.location.getLat()+"");
                                            profile.setLon(activity.location.getLng()+"");
                                            // Mobile number and country code are sent only while
                                            // the mobile is unverified; ProfileLoadTask locks the
                                            // field once it is verified. The country code takes
                                            // activity.deviceId.
                                            if(!activity.mobileVerificationStatus.equalsIgnoreCase("1")){
                                                profile.setMobile(activity.mobileField.getText().toString());
                                                profile.setCountryCode(activity.deviceId);
                                            }
                                            String wholeName = activity.nameField.getText().toString().trim();
                                            // The trimmed name splits at its first space, so "Ab
                                            // Cd Ef" gives first name "Ab" and last name "Cd Ef".
                                            // A name with no space sets only the first name.
                                            if(wholeName.contains(" ")){
                                                int firstSpace = wholeName.indexOf(' ');
                                                String firstName=wholeName.substring(0,firstSpace);
                                                String lastName = wholeName.substring(firstSpace+1);
                                                profile.setfName(firstName);
                                                profile.setlName(lastName);
                                            }
                                            else{
                                                profile.setfName(wholeName);
                                            }
                                            // The email is sent only while it is unverified and
                                            // only when it differs, ignoring case, from the email
                                            // loaded by ProfileLoadTask.
                                            if("0".equals(activity.emailVerificationStatus) && !activity.originalEmail.equalsIgnoreCase(activity.emailField.getText().toString())){
                                                profile.setEmail(activity.emailField.getText().toString());
                                            }
                                            profile.setGender(activity.gender);
                                            // photoRemoved is "1" after the remove option in
                                            // EditProfilePhotoOptionListener; that option also
                                            // nulls imagePath, so no file goes to the service.
                                            profile.setIsRemoved(activity.photoRemoved);
                                            profile.setToken(activity.preferences.getString("token", null));
                                            String userJson=GsonHolder.getGson().toJson(profile);
                                            Intent updateServiceIntent = new Intent(activity,UpdateUserService.class);
                                            updateServiceIntent.putExtra("userJson", userJson);
                                            updateServiceIntent.putExtra("fileName", activity.imagePath);
                                            activity.startService(updateServiceIntent);
                         }
                         else{
                            Toast.makeText(activity, "Name should be atleast three characters !!", Toast.LENGTH_SHORT).show();
                         }
                    }else{
                        Toast.makeText(activity, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity, "Enter proper email format", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, "Enter manadatory fields", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, R.string.check_internet_string, Toast.LENGTH_SHORT).show();
        }
    }
}
