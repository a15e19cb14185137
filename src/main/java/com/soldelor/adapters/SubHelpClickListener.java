/*
 * Click handler for a help row's action. It reads the item's action type at the captured position
 * and starts the matching screen: types 2 and 5 open ShareAppScreen, with 5 adding isSharePartner
 * = 1; type 4 opens DealScreen; type 6 opens a terms-of-use web page in a browser. Any other type
 * does nothing. Activities are started from the adapter's context.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.soldelor.android.DealScreen;
import co.soldelor.android.ShareAppScreen;

class SubHelpClickListener implements View.OnClickListener{
	
	final SubHelpAdapter adapter;
	private final int position;

	SubHelpClickListener(SubHelpAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if(2 == adapter.items.get(position).getActionType()) {
			Intent shareApp_Intent = new Intent(adapter.context, ShareAppScreen.class);
			adapter.context.startActivity(shareApp_Intent);
		} else if(4 == adapter.items.get(position).getActionType()) {
			Intent deals_Intent = new Intent(adapter.context, DealScreen.class);
			adapter.context.startActivity(deals_Intent);
		} else if(5 == adapter.items.get(position).getActionType()) {
			Intent shareApp_Intent = new Intent(adapter.context, ShareAppScreen.class);
			shareApp_Intent.putExtra("isSharePartner", 1);
			adapter.context.startActivity(shareApp_Intent);
		} else if(6 == adapter.items.get(position).getActionType()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/terms-of-use/"));
			adapter.context.startActivity(browserIntent);
		}
	}

}
