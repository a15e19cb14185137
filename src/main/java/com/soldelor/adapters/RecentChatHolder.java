/*
 * View holder for one recent-chat row. It looks up its views once, so RecentChatRecyclerAdapter
 * can set text, icons and visibility on recycled rows without calling findViewById again. Only
 * lastMessage and bizName are public; the other fields are package-private and are reached from
 * the adapter in the same package. The waiting, received, sent and delivered icons are switched by
 * the adapter according to the row's status code.
 */
package com.soldelor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class RecentChatHolder extends RecyclerView.ViewHolder {

	BackupImageView1 profilePic;
	ImageView receivedIcon;
	ImageView msgTypeIcon;
	TextView contactName; 
	public TextView lastMessage;
	public TextView bizName;
	ImageView sentIcon;
	TextView dateView;
	ImageView waitingIcon;
	ImageView deliveredIcon;
	TextView counterView;
	RelativeLayout rootLayout;
	
	public RecentChatHolder(View base) {
		super(base);
		lastMessage = (TextView)base.findViewById(R.id.last_msg);
		contactName = (TextView)base.findViewById(R.id.contact_name);
		dateView = (TextView)base.findViewById(R.id.date);
		bizName = (TextView)base.findViewById(R.id.biz_name);
		receivedIcon = (ImageView)base.findViewById(R.id.recevied_icon);
		msgTypeIcon = (ImageView)base.findViewById(R.id.msgTypeIcon);
		sentIcon = (ImageView)base.findViewById(R.id.sent_icon);
		waitingIcon = (ImageView)base.findViewById(R.id.waiting_icon);
		// The view found under this id is cast to BackupImageView1, so the layout must declare it
		// as that type.
		profilePic = (BackupImageView1) base.findViewById(R.id.profilePic);
		counterView = (TextView)base.findViewById(R.id.counter);
		deliveredIcon = (ImageView)base.findViewById(R.id.delivered_icon);
		rootLayout = (RelativeLayout)base.findViewById(R.id.rootLayout);
	}
	

}
