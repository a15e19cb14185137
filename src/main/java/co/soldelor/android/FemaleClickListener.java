/*
 * Selects female in the profile form: it logs the tap, checks only the female box and sets gender
 * to "female", which SubmitProfileListener sends.
 */
package co.soldelor.android;

import android.view.View;

class FemaleClickListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    FemaleClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
        activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "FemaleSelected", null, null);
        activity.maleCheckBox.setChecked(false);
        activity.femaleCheckBox.setChecked(true);
        activity.gender="female";
    }
}
