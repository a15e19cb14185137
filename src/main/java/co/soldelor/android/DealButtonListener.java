/*
 * Handles the deal button on the main screen: it records an analytics event, then opens the lead
 * request screen with no extras.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class DealButtonListener implements View.OnClickListener {
	final MainActivity activity;
	
	DealButtonListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		activity.analyticsTracker.sendEvent("ExpertScreen", "deal_button_pressed",
				"LeadRequestScreen", null, null);
		final Intent intent = new Intent(activity, LeadRequestScreen.class);
		activity.startActivity(intent);
		
	}

}
