/*
 * Close handler that dismisses the Dialog given at construction; the click does not use the stored
 * screen.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class LeadQAOptionsCloseListener implements View.OnClickListener {

    private final Dialog dialog;
    final LeadRequestQAScreen screen;

    LeadQAOptionsCloseListener(LeadRequestQAScreen aSelf, Dialog aDialog) {
        screen = aSelf;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
