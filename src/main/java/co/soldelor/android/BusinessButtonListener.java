/*
 * Opens BizDetail for the deal's business, passing its id as the "bId" extra, after logging an
 * analytics event whose category joins "DealProfile_" with the deal name.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class BusinessButtonListener implements View.OnClickListener {
	final DealProfile profile;
	
	BusinessButtonListener(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onClick(View v) {
		profile.analytics.trackEvent("DealProfile_" + profile.deal.getName(),
                "business_button_pressed", "BusinessDetailsScreen", null, null);
		Intent intent = new Intent(profile, BizDetail.class);
		intent.putExtra("bId", profile.deal.getbId());
		profile.startActivity(intent);
	}

}
