package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.BizDetail;

import com.soldelor.app.bean.SearchedBusiness;

/**
 * Listener for handling the click event of business card view to open the
 * business detail screen
 */
class BusinessDetailClickListener implements View.OnClickListener {

    final BizCardAdapter adapter;

    /**
     * the business whose detail is to be displayed
     */
    private final SearchedBusiness business;

    BusinessDetailClickListener(BizCardAdapter adapter, SearchedBusiness business) {
        this.adapter = adapter;
        this.business = business;
    }

    /**
     * Tracking runs before the launch, so the event is recorded even if starting BizDetail fails.
     * Any exception from the launch is only printed.
     */
    @Override
    public void onClick(View view) {
        // Track it
        adapter.tracker.trackEvent(adapter.screenName, "item_selected", "BusinessDetailScreen", null, null);

        try {
            // Call the business detail activity
            Intent intent = new Intent(adapter.context, BizDetail.class);
            intent.putExtra("bId", business.getbId());
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
