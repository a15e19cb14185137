/*
 * Dialog button handler that sets the activity's dialogBuilder to null whenever it is pressed,
 * whichever button it was.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ClearPhotoListener implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;
    ClearPhotoListener(EditProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
         activity.dialogBuilder=null;
    }
}
