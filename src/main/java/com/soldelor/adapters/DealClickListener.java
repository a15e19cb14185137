/*
 * Opens the deal list for one business when its deal area is tapped, sending the business id and
 * name as extras.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.DealList;

import com.soldelor.app.bean.BizProfile;

class DealClickListener implements View.OnClickListener {
    private final BizProfile bizProfile;

    final BizListAdapter adapter;

    DealClickListener(BizListAdapter adapter, BizProfile bizProfile) {
        this.adapter = adapter;
        this.bizProfile = bizProfile;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before the check, but the screen opens only when getHasDeal is 1.
        adapter.analytics.trackEvent("FollowBusinessScreen" ,"button_pressed" ,"DealListScreen" ,null ,null);
        if(bizProfile.getHasDeal()==1){
            Intent intent = new Intent(adapter.context,DealList.class);
            intent.putExtra("bId",bizProfile.getbId());
            intent.putExtra("bName",bizProfile.getbName());
            adapter.context.startActivity(intent);
        }
    }
}
