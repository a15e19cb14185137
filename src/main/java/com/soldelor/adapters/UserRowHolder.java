/*
 * Caches the avatar, name, date, status and point views of one row by id for ShareWalletAdapter,
 * which passes itself in as the owner.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class UserRowHolder {

	
	TextView nameText, dateText, statusText,pointText;
	
	BackupImageView1 avatar;
	final ShareWalletAdapter owner;
	UserRowHolder(ShareWalletAdapter shareWalletAdapter, View view) {
		this.owner=shareWalletAdapter;
		avatar = (BackupImageView1) view.findViewById(R.id.userImage);
		nameText = (TextView) view.findViewById(R.id.nameTxt);
		
		dateText = (TextView) view.findViewById(R.id.dateTxt);
		statusText = (TextView) view.findViewById(R.id.statusTxt);
		pointText = (TextView) view.findViewById(R.id.pointTxt);
	}
}
