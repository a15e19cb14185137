package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

class HomeDealRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final HomeDealScreen screen;

    HomeDealRefreshListener(HomeDealScreen homeDealScreen) {
        this.screen=homeDealScreen;
    }

    @Override
    public void onRefresh() {
        // Without a network a toast is shown and the indicator stops; no task is started.
        if(AppUtils.isNetworkAvailablePlayService())
        {
            DealListTask dealListTask=new DealListTask(screen,false);
            // executeOnExecutor exists only from API 11. The thread pool keeps the refresh from
            // waiting behind other tasks.
            if (Build.VERSION.SDK_INT >= 11) {
                dealListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                dealListTask.execute(new String[0]);
            }
        }
        else
        {
            Toast.makeText(screen, AppUtils.getStringById(R.string.check_internet_string),Toast.LENGTH_SHORT).show();
            screen.swipeRefresh.setRefreshing(false);
        }
    }
}
