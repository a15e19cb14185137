package co.soldelor.android;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final CompletedLeadAdapter adapter;

	DismissDialogListener2(CompletedLeadAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the adapter's stored dialog, which is the last one shown by
        // showCancelConfirmation.
        adapter.cancelDialog.dismiss();
    }
}
