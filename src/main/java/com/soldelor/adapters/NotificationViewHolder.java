/*
 * Looks up a notification row's views once per holder, so NotificationAdapter.bindItem can fill
 * them on each bind without searching the layout again.
 */
package com.soldelor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class NotificationViewHolder extends RecyclerView.ViewHolder
{
	BackupImageView1 profileImage;
	TextView nameText;
	TextView dateText;
	ImageView typeIcon;
	TextView messageText;
	TextView bizNameText;

	public NotificationViewHolder(View v)
	{
		super(v);
		profileImage = (BackupImageView1) v.findViewById(R.id.profilePic);
		nameText = (TextView) v.findViewById(R.id.contact_name);
		messageText = (TextView) v.findViewById(R.id.last_msg);
		typeIcon = (ImageView) v.findViewById(R.id.msgTypeIcon);
		dateText = (TextView) v.findViewById(R.id.date);
		bizNameText = (TextView) v.findViewById(R.id.biz_name);
	}
	}
