/*
 * Keeps the views of one recent-post row, looked up by id once when the row is inflated, so
 * RecentAdapter.getView can rebind a recycled row without looking them up again. It also keeps the
 * ImagePagerAdapter most recently attached to the row's pager.
 */
package com.soldelor.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.LinePageIndicator;

public class RecentViewHolder {
	ImagePagerAdapter imageAdapter;
	ImageView closeButton;
	TextView nameText;
	TextView timeText;
	BackupImageView logoImage;
	TextView detailText;
	ViewPager viewPager;
	RelativeLayout detailContainer;
	LinePageIndicator pageIndicator;
	final RecentAdapter adapter;

	RecentViewHolder(RecentAdapter adapter, View v) {
		this.adapter = adapter;
		nameText = (TextView) v.findViewById(R.id.brandName);
		timeText = (TextView) v.findViewById(R.id.brandTime);
		closeButton = (ImageView) v.findViewById(R.id.crossImage);
		logoImage = (BackupImageView) v.findViewById(R.id.brandLogo);
		viewPager = (ViewPager) v.findViewById(R.id.viewPager);
		pageIndicator = (LinePageIndicator) v.findViewById(R.id.indicator);
		detailText = (TextView) v.findViewById(R.id.brandDetail);
		detailContainer = (RelativeLayout) v.findViewById(R.id.detail_image);
	}

}
