/*
 * Handles the negative button of the logout dialog by closing the dialog held by MainActivity; no
 * logout starts.
 */
package co.soldelor.android;

import android.content.DialogInterface;

/**
 * Dismisses the logout dialog.
 */
class LogoutCancelListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    LogoutCancelListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        owner.logoutDialog.dismiss();
    }

}
