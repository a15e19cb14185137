/*
 * On a deal row click, logs an item_selected event through the adapter's tracker and starts
 * DealProfile with the clicked deal's recent id as the "recentId" extra, using the position
 * captured when the row was bound.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.soldelor.android.DealProfile;

class HomeDealItemClickListener implements View.OnClickListener{
	final DealAdapter owner;
	private final int position;
	
	HomeDealItemClickListener(DealAdapter dealAdapter,int position) {
		
		this.owner=dealAdapter;
		this.position=position;

	}
	@Override
	public void onClick(View v) {
		
		owner.helper.trackEvent("HomeDealScreen", "item_selected", "DealProfile",
				null, null);

		Context context = v.getContext();
		Intent intent = new Intent(context, DealProfile.class);

		intent.putExtra("recentId", owner.deals.get(position).getRecentId());
		context.startActivity(intent);
	}

}
