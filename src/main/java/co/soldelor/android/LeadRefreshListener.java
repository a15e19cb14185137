package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class LeadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

private final OngoingLeadRequestFragment fragment;
	
	LeadRefreshListener(OngoingLeadRequestFragment fragment){
		this.fragment=fragment;
	}
	

	
	/**
	 * Reloads the list only when a network is available. Offline, it shows a toast, stops the
	 * indicator and starts no load.
	 */
	@Override
	public void onRefresh() {
		if (AppUtils.isNetworkAvailable()) {
			
            fragment.analytics.trackEvent("LeadRequestScreen","PullToRefresh","ListingPaging",null,null);
			LeadListLoadTask task = new LeadListLoadTask(fragment);
			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		} else {
			Toast.makeText(fragment.getActivity(),
					AppUtils.getStringById(R.string.check_internet_string),
					Toast.LENGTH_SHORT).show();
			fragment.swipeContainer.setRefreshing(false);
		}
	}



}
