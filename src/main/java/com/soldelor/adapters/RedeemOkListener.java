/*
 * OK handler for RedeemAdapter.showMessage that dismisses the dialog stored in the adapter's
 * dialog field.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

  class RedeemOkListener implements android.content.DialogInterface.OnClickListener {
        final RedeemAdapter adapter;

        RedeemOkListener(RedeemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            adapter.dialog.dismiss();
        }

    }
