package co.soldelor.android;

import android.content.DialogInterface;

class ExitDialogListener2 implements DialogInterface.OnClickListener {
    final HomeDealScreen screen;

    ExitDialogListener2(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before finishing so that it does not outlive the activity's
        // window.
        dialogInterface.dismiss();
        screen.finish();
    }
}
