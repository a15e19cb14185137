/*
 * Passes cursor notifications to CursorRecyclerAdapter. A change marks data present and an
 * invalidation marks it absent, and each then asks the adapter to redraw all rows.
 */
package com.soldelor.adapters;

import android.database.DataSetObserver;

class CursorObserver extends DataSetObserver {

  final CursorRecyclerAdapter adapter;

  CursorObserver(CursorRecyclerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    adapter.hasCursorData = true;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onInvalidated() {
    super.onInvalidated();
    adapter.hasCursorData = false;
    adapter.notifyDataSetChanged();
  }
  
}
