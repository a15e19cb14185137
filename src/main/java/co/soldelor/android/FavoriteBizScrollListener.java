/*
 * Starts paging for the favorite-business list when its last row comes into view, by showing the
 * footer and queuing FavoriteBizLoadMoreRunnable on the UI thread.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AbsListView;

class FavoriteBizScrollListener implements AbsListView.OnScrollListener {
    int firstVisibleItem;
    final FavoriteBizList activity;

    FavoriteBizScrollListener(FavoriteBizList favoriteBizList) {
        this.activity = favoriteBizList;
        this.firstVisibleItem = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        final int lastItem = firstVisibleItem + visibleItemCount;
        // For example, first visible 10 plus 8 visible equals 18 total, so the bottom has been
        // reached. isLoading and a null pendingUrl keep repeated scroll callbacks from sending a
        // second request.
        if (lastItem == totalItemCount) {
            if (!activity.isLoading && activity.pendingUrl != null) {
                activity.footerView.setVisibility(View.VISIBLE);
                activity.runOnUiThread(new FavoriteBizLoadMoreRunnable(this));

            }

        }
    }
}
