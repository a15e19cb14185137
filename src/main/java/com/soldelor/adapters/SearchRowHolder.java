/*
 * Looks up every view of a generic_search_item row once, so SearchResultAdapter can find them
 * again through the row's tag instead of searching by id. The holder is a plain object rather than
 * a RecyclerView holder, and it keeps a reference to the adapter that created it.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView;

public class SearchRowHolder {

	LinearLayout outerLayout, itemLayout;

	TextView tagText, nameText, categoryText, descText, distanceText,
			addressText, dealText;

	BackupImageView imageView;
	final SearchResultAdapter owner;
	SearchRowHolder(SearchResultAdapter searchResultAdapter, View view) {
		this.owner = searchResultAdapter;
		descText = (TextView) view.findViewById(R.id.descTxt);
		nameText = (TextView) view.findViewById(R.id.biz_name);
		tagText = (TextView) view.findViewById(R.id.tagTxt);
		distanceText = (TextView) view.findViewById(R.id.distancetxt);
		addressText = (TextView) view.findViewById(R.id.addressTxt);
		imageView = (BackupImageView) view.findViewById(R.id.bizImage);
		categoryText = (TextView) view.findViewById(R.id.cateogryTxt);
		outerLayout = (LinearLayout) view.findViewById(R.id.outer);
		itemLayout = (LinearLayout) view.findViewById(R.id.bizItem);
		dealText = (TextView) view.findViewById(R.id.dealTxt);
	}

}
