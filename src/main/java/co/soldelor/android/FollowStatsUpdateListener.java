/*
 * Callback for FollowStatsScreen that, on each update, calls onRefreshComplete on the screen's
 * list view with the label "updated".
 */
package co.soldelor.android;

import com.soldelor.app.UI.UpdateCallback;

class FollowStatsUpdateListener implements UpdateCallback{
    final FollowStatsScreen activity;

    FollowStatsUpdateListener(FollowStatsScreen followStatsScreen) {
        this.activity = followStatsScreen;
    }

    @Override
    public void onUpdate() {
        activity.listView.onRefreshComplete("updated");
    }
}
