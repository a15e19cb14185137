/*
 * Closes whichever dialog calls it, using the dialog passed to the callback, so one instance can
 * serve any dialog.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

/**
 * Simple dialog dismiss listener
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final RedeemAdapter adapter;

    DialogDismissListener(RedeemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

}
