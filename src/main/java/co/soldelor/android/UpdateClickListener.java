/*
 * Forwards the click to showVerificationAlert on the edit-profile activity, without checking
 * anything first.
 */
package co.soldelor.android;

import android.view.View;

class UpdateClickListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    UpdateClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
        activity.showVerificationAlert();
    }
}
