package co.soldelor.android;

import android.content.DialogInterface;

class DialogCloseListener2 implements android.content.DialogInterface.OnClickListener {
    final BizDetail detail;

    DialogCloseListener2(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog held by BizDetail; which button was pressed is ignored.
        detail.dialog.dismiss();
    }
}
