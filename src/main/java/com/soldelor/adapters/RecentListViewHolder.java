/*
 * View holder for one deal row that resolves the title, image, price, status and root views once,
 * when the holder is created. RecentListAdapter reads the status view's default colours from it
 * and attaches the row click listener to its root layout.
 */
package com.soldelor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView;

public class RecentListViewHolder extends RecyclerView.ViewHolder {

	final RecentListAdapter adapter;
	public TextView titleView; 
	public BackupImageView image;
	public TextView priceView;
	public TextView statusView;
	public LinearLayout rootLayout;
	
	public RecentListViewHolder(RecentListAdapter adapter, View base) {
		super(base);
		this.adapter = adapter;
		titleView = (TextView)base.findViewById(R.id.textview_title);
		image = (BackupImageView)base.findViewById(R.id.imageview_icon);
		priceView = (TextView)base.findViewById(R.id.textview_price);
		statusView = (TextView)base.findViewById(R.id.status_txt);
		rootLayout = (LinearLayout)base.findViewById(R.id.rootLayout);
	}
}
