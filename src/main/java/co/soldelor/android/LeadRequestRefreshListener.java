package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class LeadRequestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LeadRequestFragment fragment;

    LeadRequestRefreshListener(LeadRequestFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the lead requests on pull-to-refresh when a network is available; offline it shows a
     * toast and stops the indicator.
     */
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable()){
            fragment.analytics.trackEvent("LeadRequestScreen", "PullToRefresh", "ListingPaging", null, null);
            LeadRequestLoader loader = new LeadRequestLoader(fragment);
            // executeOnExecutor exists only from API 11; older versions use plain execute.
            if (Build.VERSION.SDK_INT >= 11){
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else{
                loader.execute();
            }

        } else{
            Toast.makeText(fragment.getActivity(), AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
