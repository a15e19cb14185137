/*
 * Dialog button handler that closes the screen's confirmDialog field; the dialog argument passed
 * to onClick is not used.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class DismissDialogClickListener implements
        DialogInterface.OnClickListener {
    final CompleteLeadResponsesScreen screen;

    DismissDialogClickListener(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface dialog, int which) {
        screen.confirmDialog.dismiss();
    }
}
