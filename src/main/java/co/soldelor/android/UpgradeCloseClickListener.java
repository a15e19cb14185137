/*
 * Upgrade screen close handler. It logs an analytics event, then sends the shared finish broadcast
 * rather than finishing just this screen.
 */
package co.soldelor.android;

import android.view.View;

class UpgradeCloseClickListener implements View.OnClickListener {
	
	final UpgradeScreen screen;
	
	UpgradeCloseClickListener(UpgradeScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.analyticsTracker.trackEvent("UpgradeScreen","close_button_pressed","Close", null, null);
		screen.sendFinishBroadcast();					
	}

}
