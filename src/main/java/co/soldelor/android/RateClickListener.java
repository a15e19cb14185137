/*
 * Handles a tap on a rate card. It logs an AppStore tracking event, then opens the rate's URL with
 * an ACTION_VIEW intent, so the system picks the app that handles that URI.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldelor.app.bean.Rate;

class RateClickListener implements  View.OnClickListener {
	private final Rate rate;
	final ChatViewHolder holder;

	RateClickListener(final ChatViewHolder holder, final Rate rate) {
		this.holder = holder;
		this.rate = rate;
	}

	@Override
	public void onClick(View view) {
		holder.fragment.tracker.trackEvent("ChatScreen", "item_selected","AppStore", null, null);
		Uri uri = Uri.parse(rate.getUrl());
		 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		 holder.fragment.startActivity(intent);
	}

}
