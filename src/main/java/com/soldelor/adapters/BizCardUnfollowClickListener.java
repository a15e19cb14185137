package com.soldelor.adapters;

import android.app.AlertDialog;
import android.view.View;

import co.soldelor.android.R;
import co.soldelor.android.AppUtils;

import com.soldelor.app.bean.SearchedBusiness;

/**
 * Listener for the follow icon click event, asking to confirm unfollowing
 * the business
 */
class BizCardUnfollowClickListener implements View.OnClickListener {

    final BizCardAdapter adapter;

    /**
     * The business which is to be unfollowed
     */
    private final SearchedBusiness business;

    /**
     * The business card view Holder (view) instance corresponding to the
     * business to be unfollowed
     */
    private final BizCardViewHolder holder;

    BizCardUnfollowClickListener(BizCardAdapter adapter, SearchedBusiness business, BizCardViewHolder holder) {
        this.adapter = adapter;
        this.business = business;
        this.holder = holder;
    }

    /**
     * Each click builds a new confirmation and stores it in adapter.dialog, replacing the earlier
     * one. Both buttons dismiss through that field, so it is set before show.
     */
    @Override
    public void onClick(View v) {
        // Initialize the dialog
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(adapter.context);
        alertdialog.setMessage(AppUtils.getStringById(R.string.unfollowMessage)
                + " " + business.getbName() + "?");
        alertdialog.setTitle("Are you sure !");
        alertdialog.setPositiveButton("Yes",
                new ConfirmUnfollowListener(this, business, holder));
        alertdialog.setNegativeButton("No", new CancelDialogListener(this));
        adapter.dialog = alertdialog.create();
        adapter.dialog.show();
    }

}
