/*
 * Back button handler for the mobile input screen that sends the shared finish broadcast rather
 * than finishing only this activity.
 */
package co.soldelor.android;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final UserMobileinputActivity activity;
	
	BackClickListener(UserMobileinputActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendFinishBroadcast();
	}

}
