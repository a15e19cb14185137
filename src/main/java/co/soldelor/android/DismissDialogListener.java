/*
 * Button handler that closes the Dialog given at construction. The screen reference is stored, but
 * the click only dismisses the dialog.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final ChatListFragment1 fragment;
	
	DismissDialogListener(final ChatListFragment1 fragment, final Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
