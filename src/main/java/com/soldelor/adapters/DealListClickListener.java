package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.DealList;

import com.soldelor.app.bean.SearchedBusiness;

/**
 * Listener for handling the click event of deal button to open the deal List
 * screen
 */
class DealListClickListener implements View.OnClickListener {

    final BizCardAdapter adapter;

    private final SearchedBusiness business;

    DealListClickListener(BizCardAdapter adapter, SearchedBusiness business) {
        this.adapter = adapter;
        this.business = business;
    }

    /**
     * The click is tracked even when nothing opens. DealList starts only when hasDeal is exactly
     * 1, although binding treats any positive value as having deals.
     */
    @Override
    public void onClick(View v) {
        // Track the click event
        adapter.tracker.trackEvent(adapter.screenName, "button_pressed", "DealListScreen", null, null);

        // If deal is available
        if (business.getHasDeal() == 1) {
            // open the deal list Screen
            Intent intent = new Intent(adapter.context, DealList.class);
            intent.putExtra("bId", business.getbId());
            intent.putExtra("bName", business.getbName());
            adapter.context.startActivity(intent);
        }

    }

}
