package com.soldelor.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

/**
 * Finds the views of one wallet history row by id when WalletHistoryAdapter first inflates the
 * row. The adapter stores the holder as the row's tag and reads it back for recycled rows, so
 * every later bind writes straight into these fields.
 */
public class WalletHistoryViewHolder {

	final WalletHistoryAdapter adapter;

	LinearLayout reasonsLayout;

	TextView rewardText;

	BackupImageView1 userImage;

	TextView rewardDateText;

	TextView reasonsDetailsText;

	TextView rewardPointsText;

	TextView rewardStatusText;

	TextView amountPaidText;

	/**
	 * Its inflated background is saved by the adapter as the default, and later binds either
	 * overwrite it with a status color or restore that saved background.
	 */
	LinearLayout bottomLayout;

	WalletHistoryViewHolder(WalletHistoryAdapter adapter, View convertView) {
		this.adapter = adapter;
		// Initialize the reference objects
		this.reasonsLayout = (LinearLayout) convertView
				.findViewById(R.id.reasons_layout);
		this.rewardText = (TextView) convertView.findViewById(R.id.rewardtxt);
		// Filled by WalletHistoryAdapter through setImage with the logo URL and ImageOptions built
		// from the reward text.
		this.userImage = (BackupImageView1) convertView
				.findViewById(R.id.userImage);
		this.rewardDateText = (TextView) convertView
				.findViewById(R.id.rewarddate);
		this.reasonsDetailsText = (TextView) convertView
				.findViewById(R.id.reasonsdetails);
		this.rewardPointsText = (TextView) convertView
				.findViewById(R.id.rewardpoints);
		this.rewardStatusText = (TextView) convertView
				.findViewById(R.id.rewardstatus);
		this.amountPaidText = (TextView) convertView
				.findViewById(R.id.amountPaid);
		this.bottomLayout = (LinearLayout) convertView
				.findViewById(R.id.bottomLayout);

	}
}
