/*
 * Dialog button handler that dismisses the screen's alertDialog field rather than the
 * DialogInterface argument, so that field must be set.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ChatListFragment1 fragment;

	CancelDialogListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.alertDialog.dismiss();
	}
}
