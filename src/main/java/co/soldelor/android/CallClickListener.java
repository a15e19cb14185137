/*
 * Handles a tap on the business call button. It logs an analytics event, then opens the dialer
 * with the profile's mobile number, or hands off to the activity's number chooser when that value
 * holds several comma-separated numbers.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	final BizDetail detail;
	
	CallClickListener(BizDetail activity) {
		detail = activity;
	}

	@Override
	public void onClick(View v) {
		// The event category includes the business name, so each business gets its own category.
		detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(), "button_pressed", "PhoneCall", null, null);
		
		// Several numbers are comma separated and offered in a chooser dialog
		if (!detail.bizProfile.getMob().contains(",")) {
			detail.sendPhoneStats(detail.bizProfile.getMob());
			String uri = "tel:" + detail.bizProfile.getMob();
            // ACTION_DIAL only fills in the number in the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
         	detail.startActivity(intent);
		} else {
			detail.showCallDialog();
		}
	}

}
