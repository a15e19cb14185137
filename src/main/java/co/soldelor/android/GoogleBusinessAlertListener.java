/*
 * OK handler for the load-failure alert. It reaches the screen through the updater and then the
 * loader, dismisses the alert and finishes the screen.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class GoogleBusinessAlertListener implements DialogInterface.OnClickListener {
	final GoogleBusinessUpdater updater;

	GoogleBusinessAlertListener(GoogleBusinessUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		updater.loader.screen.alertDialog.dismiss();
		updater.loader.screen.finish();
	}

}
