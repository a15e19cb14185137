package co.soldelor.android;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
	final DealProfile profile;
	
	DismissDialogListener3(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onClick(DialogInterface v, int arg1) {
		// Closes the error dialog, then leaves the deal screen.
		profile.errorDialog.dismiss();
		profile.finish();
	}
}
