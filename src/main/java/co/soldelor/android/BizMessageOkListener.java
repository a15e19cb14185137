/*
 * Closes the detail screen's current dialog on OK, through its shared dialog field rather than the
 * callback's own argument.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class BizMessageOkListener implements android.content.DialogInterface.OnClickListener {
    final BizDetail detail;

    BizMessageOkListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        detail.dialog.dismiss();
    }
}
