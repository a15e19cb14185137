package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

class DealListRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final DealList list;
	DealListRefreshListener(DealList list) {
		this.list = list;
	}
	@Override
	public void onRefresh() {
		if (AppUtils.isNetworkAvailable()) {
			DealListUpdatesTask recentUpdatesTask = new DealListUpdatesTask(list, false);
			// From Honeycomb on, execute() runs tasks one at a time. The thread pool lets this
			// refresh run alongside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				recentUpdatesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new String[]{});
			else
				recentUpdatesTask.execute(new String[]{});
		} else {
			Toast.makeText(list, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_SHORT).show();
			list.swipeRefresh.setRefreshing(false);
		}
	}
}
