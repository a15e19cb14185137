/*
 * Handles the detail button on a notification detail screen, choosing one of three destinations.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class DetailButtonListener implements View.OnClickListener {
	final NotificationDetail detail;
	
	DetailButtonListener(final NotificationDetail detail){
		this.detail = detail;
	}

	@Override
	public void onClick(final View view) {
		// An mInfo of "10" goes straight to Rewards and sends no analytics event.
		if("10".equals(detail.mInfo)){
			final Intent intent = new Intent(detail, Rewards.class);
			detail.startActivity(intent);
		}else{
			// The external profile opens only for a non-null deal whose isExt is 1 and whose
			// external URL is non-empty; any other case opens the business details screen.
			if(detail.deal != null && 1 ==detail.deal.getIsExt() && detail.deal.getExtUrl() != null && detail.deal.getExtUrl().length() > 0){
				detail.analytics.sendEvent("AlertDetailScreen", "ext_profile_button_pressed",
						"ExternalDealProfile", null, null);
				final Intent intent = new Intent(detail, WebViewProfile.class);
				intent.putExtra("webUrl", detail.deal.getExtUrl());
				detail.startActivity(intent);
			}else{
				detail.analytics.sendEvent("AlertDetailScreen", "button_pressed_" + detail.bName,
						"BusinessDeatilsScreen", null, null);
				final Intent intent = new Intent(detail, BizDetail.class);
				intent.putExtra("bId", detail.bid);
				detail.startActivity(intent);
			}
		}
		
	}

}
