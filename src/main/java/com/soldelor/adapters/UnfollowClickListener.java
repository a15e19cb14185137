/*
 * Asks the user to confirm unfollowing a business. It builds a dialog whose message ends with the
 * business name, wires Yes to UnfollowConfirmListener and No to CancelListener, and stores the
 * dialog on the adapter so both listeners can dismiss it.
 */
package com.soldelor.adapters;

import android.app.AlertDialog;
import android.view.View;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.bean.BizProfile;

class UnfollowClickListener implements View.OnClickListener {
    private final BizProfile bizProfile;

    final BizListAdapter adapter;

    UnfollowClickListener(BizListAdapter adapter, BizProfile bizProfile) {
        this.adapter = adapter;
        this.bizProfile = bizProfile;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder=new AlertDialog.Builder(adapter.context);
        builder.setMessage( AppUtils.getStringById(R.string.unfollowMessage)+" "+bizProfile.getbName()+"?");
        builder.setTitle("Are you sure !");
        builder.setPositiveButton("Yes",
                new UnfollowConfirmListener(this,bizProfile));
        builder.setNegativeButton("No",
                new CancelListener(this));
        // Stored before it is shown; each tap replaces the dialog kept by the previous tap.
        adapter.dialog=builder.create();
        adapter.dialog.show();
    }
}
