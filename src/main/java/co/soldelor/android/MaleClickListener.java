/*
 * Selects male in the profile form: it logs the tap, checks only the male box and sets gender to
 * "male", which SubmitProfileListener sends.
 */
package co.soldelor.android;

import android.view.View;

class MaleClickListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    MaleClickListener(EditProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) 
    {
        activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "MaleSelected", null, null);
        activity.femaleCheckBox.setChecked(false);
        activity.maleCheckBox.setChecked(true);
        activity.gender="male";
    }
}
