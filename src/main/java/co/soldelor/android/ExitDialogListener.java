/*
 * Dismisses the DealScreen's alert dialog and then finishes the screen when the button this
 * listener is attached to is pressed.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final DealScreen screen;

	ExitDialogListener(DealScreen dealScreen) {
		this.screen = dealScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		screen.alertDialog.dismiss();
		screen.finish();
	}

}
