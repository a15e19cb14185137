/*
 * Drives paging on the follow-stats list. It forwards scroll events to the screen's list view,
 * makes a tracking call with the list's tag, and starts FollowStatsLoadMoreRunnable when the
 * footer is the last visible row. Without a network connection, each scroll state change only
 * shows a toast.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.soldelor.media.Tracker;

class FollowStatsScrollListener implements AbsListView.OnScrollListener {
    final FollowStatsScreen activity;

    FollowStatsScrollListener(FollowStatsScreen followStatsScreen) {
        this.activity = followStatsScreen;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (AppUtils.isNetworkAvailable()) {
            activity.listView.onScrollStateChanged(view, scrollState);
            boolean loadMore = false;
            try {
                // The footer being the last visible position means the end is in view. If
                // getPositionForView throws, loadMore stays false and no page is requested.
                loadMore = view.getPositionForView(activity.footerView) == view.getLastVisiblePosition();
            } catch (Exception e) {

            }

            Tracker.track(activity.listView.getTag());
            if (loadMore) {
                if (!activity.isLoading && activity.nextUrl != null) {
                    activity.footerView.setVisibility(View.VISIBLE);
                    activity.loadMoreProgress.setVisibility(View.VISIBLE);
                    activity.runOnUiThread(new FollowStatsLoadMoreRunnable(this));
                }

            }
        } else {
            Toast.makeText(activity, "" + AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

    }
}
