package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class RewardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    private final String userJson;
final RewardsScreen rewardsScreen;

RewardsRefreshListener(RewardsScreen rewardsScreen, String rewrawdLoadData) {
        this.rewardsScreen = rewardsScreen;
        this.userJson = rewrawdLoadData;
        }

@Override
public void onRefresh() {
    if(AppUtils.isNetworkAvailable()) {
        RewardsLoadTask listTask = new RewardsLoadTask(rewardsScreen, userJson);
        // From API 11 on, this runs on the thread pool so the refresh is not queued behind other
        // AsyncTasks on the default serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            listTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            listTask.execute(new String[0]);
        }
    }else {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(rewardsScreen.activity,AppUtils.getStringById(R.string.check_internet_string), 0).show();
        rewardsScreen.refreshLayout.setRefreshing(false);
    }
}
}
