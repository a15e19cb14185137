package com.soldelor.app.UI;

import android.view.View;

/**
 * Tap and long press on a RecyclerView row, reported by {@link RecyclerItemClickListener}.
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
