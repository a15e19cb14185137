package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

/**
 * The swipe-to-refresh callback reloads the first followers page when online.
 */
class FollowersRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final FollowersActivity activity;

    FollowersRefreshListener(FollowersActivity followersActivity) {
        this.activity = followersActivity;
    }

    @Override
    public void onRefresh() {

        if (AppUtils.isNetworkAvailable()) {

            FollowersLoadTask followersLoadTask = new FollowersLoadTask(activity);
            // From Honeycomb on, execute runs AsyncTasks one at a time. The thread pool lets this
            // refresh run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                followersLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new String[]{});
            } else {
                followersLoadTask.execute();
            }


        } else {
            Toast.makeText(activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
            activity.swipeRefresh.setRefreshing(false);

        }
    }
}
