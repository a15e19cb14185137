/*
 * Handles the negative answer on the reject-quote dialog by dismissing the adapter's dialog; no
 * request is sent and the list is unchanged.
 */
package co.soldelor.android;

import android.content.DialogInterface;

/**
 * Dismisses the lead response dialog.
 */
class RejectQuoteNoListener implements DialogInterface.OnClickListener {
    final LeadResponseAdapter owner;

    RejectQuoteNoListener(LeadResponseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.dismiss();
    }
}
