package com.soldelor.app.UI;

/**
 * Refresh callback of {@link PullToRefreshListView} under its other name: called when the list is
 * pulled down and released.
 */
public interface UpdateCallback {
    void onUpdate();
}
