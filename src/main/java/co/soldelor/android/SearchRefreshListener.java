package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

/**
 * Pull-to-refresh handler. It reruns the first-page search, or shows a toast and stops the indicator
 * when there is no network.
 */
class SearchRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{

    final HomeSearchFragment fragment;

    SearchRefreshListener(HomeSearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable()) {
            SearchTask task = new SearchTask(fragment);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Uses the same executor choice as the first search in HomeSearchFragment.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                task.execute(new String[0]);
            }
        } else {
            Toast.makeText(fragment.activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
