/*
 * Handles the buy button on a DealProfile: it logs the press, then opens the deal's buy URL in a
 * WebViewProfile screen titled "Order Now".
 */
package co.soldelor.android;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.soldelor.config.AppConfig;

class BuyButtonListener implements View.OnClickListener {
	final DealProfile profile;

	BuyButtonListener(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "deal name==========" + profile.deal.getName());
		profile.analytics.trackEvent("DealProfile_" + profile.deal.getName(),
                "buy_button_pressed", "ExternalBuyWebView", null, null);
		// A null or empty buy URL opens nothing, but the analytics event above has already been
		// recorded.
		if (profile.deal.getBuyUrl() != null && !profile.deal.getBuyUrl().equals("")) {
			Intent intent = new Intent(profile, WebViewProfile.class);
			intent.putExtra("webUrl", profile.deal.getBuyUrl());
			intent.putExtra("title", "Order Now");
			profile.startActivity(intent);
		}
	}
}
