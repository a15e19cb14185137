/*
 * Handles the positive button of the logout dialog by closing the dialog held by MainActivity and
 * then starting a LogoutTask with no arguments.
 */
package co.soldelor.android;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and starts logout.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    ConfirmDialogListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        owner.logoutDialog.dismiss();
        LogoutTask logoutTask = new LogoutTask(owner);
        logoutTask.execute(new String[0]);
    }

}
