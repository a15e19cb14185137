/*
 * Triggers paging for the share stats list on each scroll state change while the footer is the
 * last visible row. With a network, it forwards the state to the list view and reports the list's
 * tag to the tracker. If no load is running and a next URL exists, it also shows the footer and
 * spinner and posts the load runnable. Without a network, it shows a toast.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.soldelor.media.Tracker;

class ShareStatsScrollListener implements AbsListView.OnScrollListener {
    final ShareStats stats;

    ShareStatsScrollListener(ShareStats stats) {
        this.stats = stats;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        boolean loadMore;

        if (AppUtils.isNetworkAvailable()) {

            stats.listView.onScrollStateChanged(view, scrollState);

            try {
                loadMore = view.getPositionForView(stats.footerView) == view
                        .getLastVisiblePosition();
            } catch (Exception e) {
                loadMore = false;
            }


            Tracker.track(stats.listView.getTag());


            if (loadMore && !stats.isLoading && stats.nextUrl != null) {

                stats.footerView.setVisibility(View.VISIBLE);

                stats.loadMoreProgressBar.setVisibility(View.VISIBLE);

                stats.runOnUiThread(new ShareStatsLoadMoreRunnable(this));

            }
        } else {
            Toast.makeText(stats, "" + AppUtils.getStringById(R.string.check_internet_string),
                    Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {


    }
}
