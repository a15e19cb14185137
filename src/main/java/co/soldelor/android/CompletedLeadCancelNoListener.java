/*
 * Handles the No button of the cancel confirmation. It dismisses the dialog the adapter stored and
 * leaves the lead untouched.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CompletedLeadCancelNoListener implements DialogInterface.OnClickListener {

	final CompletedLeadAdapter adapter;

	CompletedLeadCancelNoListener(CompletedLeadAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.cancelDialog.dismiss();
    }
}
