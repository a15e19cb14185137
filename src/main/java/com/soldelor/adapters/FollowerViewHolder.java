/*
 * Caches the name, time, distance and photo views of one follower_item row so that
 * FollowerAdapter.bindFollowerHolder can fill them. The class is package-private, so only code in
 * this package can create holders.
 */
package com.soldelor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

class FollowerViewHolder extends RecyclerView.ViewHolder {

	
	TextView nameText, timeText,distanceText;
	BackupImageView1 photo;
	final FollowerAdapter owner;

	public FollowerViewHolder(FollowerAdapter followerAdapter, View view) {
		super(view);

		
		this.owner = followerAdapter;
		nameText = (TextView) view.findViewById(R.id.brandName);
		
		timeText = (TextView) view.findViewById(R.id.brandTime);
		photo = (BackupImageView1) view.findViewById(R.id.userImage);

		distanceText = (TextView) view.findViewById(R.id.distanceTxt);

	}

}
