package co.soldelor.android;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;
    CancelDialogListener2(EditProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        // Cancelling also dismisses the dialog and fires any cancel listener set on it.
        dialog.cancel();
    }
}
