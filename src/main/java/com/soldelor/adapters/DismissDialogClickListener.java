package com.soldelor.adapters;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for button click events of a dialog box
 * which is dismissed on pressing any button
 */
class DismissDialogClickListener implements View.OnClickListener {

    final RedeemAdapter adapter;

    /**
     * Any button that uses this listener closes the dialog given to the constructor, whatever the
     * button's id.
     */
    private final Dialog dialog;

    DismissDialogClickListener(RedeemAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
