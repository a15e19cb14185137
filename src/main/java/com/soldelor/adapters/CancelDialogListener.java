package com.soldelor.adapters;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final UnfollowClickListener2 clickListener;

    CancelDialogListener(UnfollowClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        clickListener.adapter.dialog.dismiss();

    }

}
