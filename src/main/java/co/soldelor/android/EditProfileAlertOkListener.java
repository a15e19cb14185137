/*
 * Closes its dialog by cancelling it, for any button pressed; the activity reference passed in is
 * only stored.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class EditProfileAlertOkListener implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;
    EditProfileAlertOkListener(EditProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.cancel();
    }
}
