package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

class ExpertRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final ExpertListFragment fragment;

    ExpertRefreshListener(ExpertListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        // With no network a toast is shown, the indicator stops, and nothing is fetched.
        if(AppUtils.isNetworkAvailablePlayService())
        {
            ExpertFetchTask task=new ExpertFetchTask(fragment);
            // executeOnExecutor needs API 11. The thread pool keeps this fetch from waiting behind
            // other tasks.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                task.execute(new String[0]);
            }

        }
        else
        {
            Toast.makeText(fragment.activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
