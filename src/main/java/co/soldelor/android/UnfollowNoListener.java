/*
 * Closes the detail screen's dialog when the unfollow is declined, leaving the follow state, menu
 * icon and server untouched.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class UnfollowNoListener implements android.content.DialogInterface.OnClickListener {
    final BizDetail detail;

    UnfollowNoListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        detail.dialog.dismiss();
    }
}
