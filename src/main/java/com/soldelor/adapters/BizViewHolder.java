/*
 * Caches the views of one business row. They are found by id once, when the row is inflated, so
 * BizListAdapter.getView can refill recycled rows without new lookups. The fields are
 * package-private and are written directly by the adapter and by the unfollow flow.
 */
package com.soldelor.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class BizViewHolder {
	final BizListAdapter owner;
	LinearLayout outer;
	BackupImageView1 bizImage;
	TextView descView;
	TextView nameView;
	TextView categoryView;
	TextView distanceView;
	TextView addressView;
	TextView tagView;
	LinearLayout callView;
	LinearLayout chatView;
	ImageView followImage;
	CardView card;
	LinearLayout dealView;
    ImageView dealIcon;
	TextView dealText;

    /**
     * The view must come from the new_layout_home_page layout, because findViewById returns null
     * for an id the layout lacks.
     */
    BizViewHolder(BizListAdapter owner,View view) {
		this.owner =owner;
		chatView=(LinearLayout) view.findViewById(R.id.chatview);
		callView=(LinearLayout) view.findViewById(R.id.callView);
		descView = (TextView) view.findViewById(R.id.descTxt);
		nameView = (TextView) view.findViewById(R.id.biz_name);
		tagView = (TextView) view.findViewById(R.id.tagTxt);
		distanceView = (TextView) view.findViewById(R.id.distancetxt);
		addressView = (TextView) view.findViewById(R.id.addressTxt);
		// The layout must declare a BackupImageView1 under this id, or the cast throws
		// ClassCastException.
		bizImage = (BackupImageView1) view.findViewById(R.id.bizImage);
		categoryView = (TextView) view.findViewById(R.id.cateogryTxt);
		outer=(LinearLayout) view.findViewById(R.id.outer);
		card=(CardView) view.findViewById(R.id.bizItem);
		dealView=(LinearLayout) view.findViewById(R.id.dealView);
		dealText=(TextView) view.findViewById(R.id.dealTxt);
		followImage=(ImageView) view.findViewById(R.id.follow_Img);
        dealIcon=(ImageView)view.findViewById(R.id.deal_icon);
	}
}
