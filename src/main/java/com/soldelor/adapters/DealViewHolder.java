/*
 * Holds the views of one item_recycler_view row, looked up once by id. DealAdapter.bindDealHolder
 * then sets the title, price, status text, image and row click on them without repeating
 * findViewById.
 */
package com.soldelor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView;

public class DealViewHolder extends RecyclerView.ViewHolder {
	
	
	public TextView titleText,priceText,statusText;
	public BackupImageView imageView;
	public LinearLayout rootLayout;
	
	/**
	 * This is the adapter that created the holder.
	 */
	final DealAdapter owner;

	public DealViewHolder(DealAdapter dealAdapter, View view) {
		super(view);

		this.owner= dealAdapter;
		titleText = (TextView) view.findViewById(R.id.textview_title);
		imageView = (BackupImageView) view.findViewById(R.id.imageview_icon);
		
		
		priceText = (TextView) view.findViewById(R.id.textview_price);
		statusText = (TextView) view.findViewById(R.id.status_txt);
		rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
	}

}
