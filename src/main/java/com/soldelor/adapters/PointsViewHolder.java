/*
 * Finds the views of one reward_item row by id when the row is first inflated. PointsAdapter keeps
 * this holder in the row's tag, so a recycled row is filled without searching its views again.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

public class PointsViewHolder {

	final PointsAdapter adapter;

	LinearLayout linearLayout;

	TextView rewardTypeText;

	ImageView listIcon;

	TextView rewardPointsText;

	LinearLayout arrowLayout;

	PointsViewHolder(PointsAdapter adapter, View view) {
		this.adapter = adapter;
		// Initialize the reference objects
		this.linearLayout = (LinearLayout) view
				.findViewById(R.id.linear_layout);
		this.rewardTypeText = (TextView) view
				.findViewById(R.id.rewardType);
		this.listIcon = (ImageView) view
				.findViewById(R.id.list_item_icon);
		this.rewardPointsText = (TextView) view
				.findViewById(R.id.rewardPts);
		// Its visibility is switched per row by PointsAdapter.getView according to the point id.
		this.arrowLayout = (LinearLayout) view.findViewById(R.id.arrow);
	}
}
