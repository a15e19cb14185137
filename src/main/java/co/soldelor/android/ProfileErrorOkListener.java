package co.soldelor.android;

import android.content.DialogInterface;

/**
 * OK handler for the alert shown when ProfileReceiver gets an unexpected broadcast action. It
 * dismisses the activity's dialog and finishes the detail screen.
 */
class ProfileErrorOkListener implements DialogInterface.OnClickListener {
	final ProfileReceiver receiver;
	
	ProfileErrorOkListener(ProfileReceiver profileReceiver) {
		receiver = profileReceiver;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		receiver.detail.dialog.dismiss();
		receiver.detail.finish();
	
	}

}
