/*
 * Negative-button handler for the screen's cancel confirmation. It only dismisses the screen's
 * confirmDialog and starts no cancel request.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    final LeadRequestQAScreen screen;

    DismissClickListener(LeadRequestQAScreen aSelf) {
        screen = aSelf;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.confirmDialog.dismiss();
    }
}
