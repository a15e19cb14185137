/*
 * On a Buy Now tap, logs an analytics event that names the tapped item, then opens WebViewProfile
 * on that item's buy-now URL with the title "Order Now".
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.WebViewProfile;

class BuyNowClickListener implements View.OnClickListener {
    final RedeemAdapter adapter;
    /**
     * Row index captured at bind time; getItem(position) is looked up again on each click, so it
     * reads whatever item sits at that index at that moment.
     */
    private final int position;

    BuyNowClickListener(RedeemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
    	adapter.tracker.trackEvent("RedeemOption Screen", "button_pressed_" + adapter.getItem(position).getName(),"ExternalBuyurl", null,null);
        Intent buyNowIntent = new Intent(adapter.context, WebViewProfile.class);
        buyNowIntent.putExtra("webUrl", adapter.getItem(position).getBuyNowUrl());
        buyNowIntent.putExtra("title", "Order Now");
        adapter.context.startActivity(buyNowIntent);
    }
}
