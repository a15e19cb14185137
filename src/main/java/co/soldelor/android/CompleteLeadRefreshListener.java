package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class CompleteLeadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CompleteLeadResponsesScreen screen;

    CompleteLeadRefreshListener(CompleteLeadResponsesScreen screen) {
        this.screen = screen;
    }

    /**
     * Pull-to-refresh callback. It reloads the lead responses when a network is available;
     * otherwise it shows a toast and stops the indicator.
     */
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable()){
            screen.analytics.trackEvent("LeadResponseScreen", "PullToRefresh", "ListingPaging", null, null);
            LeadResponsesLoadTask task = new LeadResponsesLoadTask(screen);
            // executeOnExecutor exists only from API 11, so older versions fall back to plain
            // execute.
            if (Build.VERSION.SDK_INT >= 11){
                 task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else{
                 task.execute();
            }

        } else{
            Toast.makeText(screen, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
            screen.swipeRefresh.setRefreshing(false);
        }
    }
}
