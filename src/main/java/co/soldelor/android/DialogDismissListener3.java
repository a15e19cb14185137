package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {

    private final Dialog dialog;
    final LeadRequestQAScreen screen;

    DialogDismissListener3(LeadRequestQAScreen aSelf, Dialog aDialog) {
        screen = aSelf;
        dialog = aDialog;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog given at construction and sends nothing to the server.
        dialog.dismiss();
    }
}
