/*
 * Opens the map screen for the business being shown, passing its latitude and longitude as extras.
 * The analytics event needs a loaded profile, and the launch also needs both coordinates to be
 * non-null.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
	final BizDetail detail;
	
	MapClickListener(BizDetail activity) {
		detail = activity;
	}

	@Override
	public void onClick(View v) {
		if (detail.bizProfile != null) detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(), "button_pressed", "MapScreen", null, null);
		
		if (detail.bizProfile != null && detail.bizProfile.getLat() != null && detail.bizProfile.getLon() != null) {
			try {
				Intent intent = new Intent(detail, BizLocationMap.class);
				intent.putExtra("latitude", detail.bizProfile.getLat());
				intent.putExtra("longitude", detail.bizProfile.getLon());
				detail.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
