/*
 * Handles the "No" button of the unfollow confirmation by closing the dialog and leaving the
 * follow state untouched.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final BizCardUnfollowClickListener clickListener;

    CancelDialogListener(BizCardUnfollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Closes the dialog stored on adapter.dialog, which BizCardUnfollowClickListener sets
        // before showing it.
        clickListener.adapter.dialog.dismiss();

    }

}
