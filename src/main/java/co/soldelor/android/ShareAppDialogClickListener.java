/*
 * Finishes the share screen when any dialog button is pressed; which button was chosen is ignored.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ShareAppDialogClickListener implements DialogInterface.OnClickListener {
    final ShareAppScreen screen;

    ShareAppDialogClickListener(ShareAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.finish();

    }
}
