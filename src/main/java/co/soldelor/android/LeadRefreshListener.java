package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class LeadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

private final LeadRequestFragment2 f;
	
	LeadRefreshListener(LeadRequestFragment2 f){
		this.f=f;
	}
	

	
	/**
	 * Reloads the list only when a network is available. Offline, it shows a toast and starts no
	 * load.
	 */
	@Override
	public void onRefresh() {
		if (AppUtils.isNetworkAvailable()) {
			
            f.analytics.trackEvent("LeadRequestScreen","PullToRefresh","ListingPaging",null,null);
			LeadListLoadTask task = new LeadListLoadTask(f);
			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		} else {
			Toast.makeText(f.getActivity(),
					AppUtils.getStringById(R.string.check_internet_string),
					Toast.LENGTH_SHORT).show();
		}
	}



}
