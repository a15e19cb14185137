/*
 * Forwards the save tap to checkLocationSettings on the edit-profile activity; nothing else
 * happens here.
 */
package co.soldelor.android;

import android.view.View;

class SaveClickListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    SaveClickListener(EditProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) 
    {
        activity.checkLocationSettings();
    }
}
