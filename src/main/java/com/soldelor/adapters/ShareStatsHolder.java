/*
 * Plain holder kept in a ShareStatsAdapter row's tag. It caches the avatar, name, date, status and
 * points views so that recycled rows skip the lookups.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class ShareStatsHolder {

	TextView nameView; 
	TextView dateView;
	TextView statusView;
	TextView pointView;
	BackupImageView1 userImage; 
	
	final ShareStatsAdapter adapter;

	
	ShareStatsHolder(ShareStatsAdapter adapter, View base) {
		this.adapter = adapter;
		userImage = (BackupImageView1) base.findViewById(R.id.userImage);
		nameView = (TextView)base.findViewById(R.id.nameTxt);
		dateView = (TextView)base.findViewById(R.id.dateTxt);
		statusView = (TextView)base.findViewById(R.id.statusTxt);
		pointView = (TextView)base.findViewById(R.id.pointTxt);
	}
}
