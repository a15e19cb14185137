/*
 * ListView adapter that shows one ShareWallet per row: avatar, name, creation date and points.
 * getView reuses a recycled row together with the ShareStatsHolder kept in its tag, and inflates a
 * new row and holder only when none is passed in. The avatar URL is mediaBaseUrl plus the
 * URL-decoded profile picture path, and the name words are passed as fallback details.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.ShareWallet;

import java.util.List;

public class ShareStatsAdapter extends ArrayAdapter<ShareWallet> {

	Context context;
	LayoutInflater inflater;
	/**
	 * Holder of the row bound most recently, reassigned on every getView call.
	 */
	ShareStatsHolder holder;
	List<ShareWallet> wallets;
	String mediaBaseUrl;
	
	public ShareStatsAdapter(Context context, int textViewResourceId, List<ShareWallet> wallets, String mediaBaseUrl) {
		super(context, textViewResourceId, wallets);
		this.context = context;
		this.inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.wallets = wallets;
		this.mediaBaseUrl = mediaBaseUrl;
	}

	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
        	// Inflating with a null parent means the layout root's own layout parameters are not
        	// applied.
        	rowView = inflater.inflate(R.layout.share_stats_item, null);
            // configure view holder
            holder = new ShareStatsHolder(this, rowView);
            rowView.setTag(holder);
        } else {
        	// view already defined, retrieve view holder
        	holder = (ShareStatsHolder) rowView.getTag();
        }
		 

		ImageOptions dpImageOptions = new ImageOptions();
		
		// "First Last" supplies both words, while a single word passes null as the second. Null or
		// blank names leave the options without user details.
		if(wallets.get(position).getUserName() != null) {

			 String[] nameArr = wallets.get(position).getUserName().split(" ");
			 if(wallets.get(position).getUserName() != null && wallets.get(position).getUserName().trim().length() > 0) {
			 if(nameArr.length >= 2) {
				 dpImageOptions.setUserDetails(wallets.get(position).getUserId(), nameArr[0], nameArr[1], true);

			 } else {
				 dpImageOptions.setUserDetails(wallets.get(position).getUserId(), nameArr[0], null, true);

			 }
			 }
		 }
		 
		 holder.userImage.displayImage(mediaBaseUrl + AppUtils.urlDecode(wallets.get(position).getProfilePicture()), null, dpImageOptions);	 
		 
		 // Name and date are set only when they are non-null, so a null value keeps the recycled
		 // row's text.
		 if(wallets.get(position).getUserName() != null) {
			 holder.nameView.setText(wallets.get(position).getUserName());
		 }
		 
		 if(wallets.get(position).getCreatedDate() != null) {
			 holder.dateView.setText(AppUtils.formatDate(wallets.get(position).getCreatedDate()));
		 }	
		 
		 holder.statusView.setVisibility(View.GONE);

		 if(String.valueOf(wallets.get(position).getPoint()).length() > 0) {
			 holder.pointView.setText(String.valueOf(wallets.get(position).getPoint()));
		 }
		 
		 return rowView;
    }
}
