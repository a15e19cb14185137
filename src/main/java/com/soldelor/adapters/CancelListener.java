/*
 * Closes the unfollow confirmation by dismissing the dialog stored on the adapter, which it
 * reaches through the UnfollowClickListener that created it.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final UnfollowClickListener parent;

    CancelListener(UnfollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.dialog.dismiss();
    }
}
