package com.soldelor.app.UI;

/**
 * Called by {@link PullToRefreshListView} when the list is pulled down and released.
 */
public interface RefreshListener {
    void onRefresh();
}
