/*
 * Drives load-more for the reward history list: when scrolling settles with the footer as the last
 * visible row, it shows the footer spinner and starts RewardHistoryLoadMoreRunnable. Scroll
 * callbacks are passed on to the history list, state changes only while online.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.soldelor.util.ViewTagUtils;

class RewardHistoryScrollListener implements AbsListView.OnScrollListener
{
final RewardHistoryScreen screen;

RewardHistoryScrollListener(RewardHistoryScreen rewardHistoryScreen)
{
    this.screen = rewardHistoryScreen;
}

public void onScrollStateChanged(final AbsListView view, int scrollState)
{
    if(AppUtils.isNetworkAvailable())
    {

    this.screen.historyList.onScrollStateChanged(view, scrollState);
    boolean loadMore = false;
    try {
        // True only when the footer is the last visible row, for example footer position 20 and
        // last visible position 20; any exception counts as not at the end.
        loadMore = view.getPositionForView(this.screen.footerView) == view.getLastVisiblePosition();
    } catch (Exception e) {
        loadMore = false;
    }

    ViewTagUtils.readTag(this.screen.historyList.getTag());
    // isLoading blocks duplicate requests. A null nextPageUrl means there is no further page.
    if ((loadMore) && (!this.screen.isLoading) && (this.screen.nextPageUrl != null))
    {

        this.screen.footerView.setVisibility(View.VISIBLE);
        this.screen.footerProgress.setVisibility(View.VISIBLE);

        // Scroll callbacks already run on the UI thread, where runOnUiThread runs the runnable at
        // once.
        this.screen.activity.runOnUiThread(new RewardHistoryLoadMoreRunnable(this));

    }
}else {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(screen.activity,""+ AppUtils.getStringById(R.string.check_internet_string), 1).show();
    }
}

public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
{
    this.screen.historyList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
}
}
