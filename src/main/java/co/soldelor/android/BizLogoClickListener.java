/*
 * Handles a tap on the business logo in a notification detail: it logs an analytics event, then
 * opens the business details screen for that notification's business.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class BizLogoClickListener implements View.OnClickListener {
	final NotificationDetail detail;
	
	BizLogoClickListener(final NotificationDetail detail){
		this.detail = detail;
	}
	
	@Override
	public void onClick(final View view) {
		detail.analytics.sendEvent("AlertDetailScreen", "biz_logo_button_pressed",
				"BusinessDeatilsScreen", null, null);
		final Intent intent = new Intent(detail, BizDetail.class);
		intent.putExtra("bId", detail.bid);
		detail.startActivity(intent);
		
	}

}
