/*
 * Cross-button handler for the current user's own post: it asks the adapter to confirm the
 * deletion, passing the row index and the post's recent id captured at bind time.
 */
package com.soldelor.adapters;

import android.view.View;

import com.soldelor.app.bean.Recent;

class RecentDeleteListener implements View.OnClickListener {
    private final int position;
    private final Recent recent;
    final RecentAdapter adapter;

    RecentDeleteListener(RecentAdapter adapter, int position, Recent recent) {
        this.adapter = adapter;
        this.position = position;
        this.recent = recent;
    }

    @Override 
    public void onClick(View v) { 
        adapter.confirmDelete(position, recent.getRecentId());
    } 
}
