/*
 * Groups the views of one recent-chat row: profile image, text fields and message status icons.
 */
package com.soldelor.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.soldelor.app.UI.BackupImageView1;

class RecentChatViewHolder {
	BackupImageView1 profileImage;
	TextView lastMsgText;
	TextView contactName, dateText, counterText, bizNameText;
	ImageView msgTypeIcon, receivedIcon, deliveredIcon, sentIcon, waitingIcon;

}
