/*
 * View click handler that closes the dialog given at construction; the stored screen reference is
 * not used by onClick.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class DismissDialogViewListener implements View.OnClickListener {
    final CompleteLeadResponsesScreen screen;
    private final Dialog dialog;

    DismissDialogViewListener(CompleteLeadResponsesScreen screen,Dialog dialog){
        this.screen = screen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
