/*
 * Click handler for a deal row. It logs an analytics event, then opens DealProfile with the Recent
 * at its captured position as extra "deal" and that Recent's id as "recentId". Because the Recent
 * goes through putExtra, it must be Serializable or Parcelable.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.soldelor.android.DealProfile;

class RecentListItemClickListener implements View.OnClickListener{

	final RecentListAdapter adapter;
	private final int position;

	RecentListItemClickListener(RecentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		adapter.analytics.trackEvent("DealListScreen", "item_selected", "DealProfile", null, null);
		Context context = view.getContext();
		Intent intent = new Intent(context, DealProfile.class);
		intent.putExtra("deal", adapter.recents.get(position));
		intent.putExtra("recentId", adapter.recents.get(position).getRecentId());

		context.startActivity(intent);
	}
}
