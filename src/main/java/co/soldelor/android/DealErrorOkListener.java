/*
 * Dismisses the profile's error dialog and then finishes the DealProfile, so acknowledging a load
 * error also leaves the screen.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class DealErrorOkListener implements DialogInterface.OnClickListener {
	final DealProfile profile;
	
	DealErrorOkListener(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onClick(DialogInterface v, int arg1) {
		profile.errorDialog.dismiss();
		profile.finish();
	}
}
