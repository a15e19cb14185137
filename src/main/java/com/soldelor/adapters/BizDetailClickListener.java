/*
 * Click handler that opens the BizDetail screen for the adapter's business, passing its id as the
 * "bId" extra and starting it through the adapter's context.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.BizDetail;

class BizDetailClickListener implements View.OnClickListener {
    final RecentAdapter adapter;

    BizDetailClickListener(RecentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent toBizProfile = new Intent(adapter.context, BizDetail.class);
        toBizProfile.putExtra("bId", adapter.bizId);
        adapter.context.startActivity(toBizProfile);
    }
}
