/*
 * Cancel handler that finishes only the mobile input activity, unlike the back handler's
 * broadcast.
 */
package co.soldelor.android;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final UserMobileinputActivity activity;
	
	CancelClickListener(UserMobileinputActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
