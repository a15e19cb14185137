/*
 * Turns on the fragment's swipe-refresh spinner; OngoingLeadRequestFragment posts it from
 * onCreateView.
 */
package co.soldelor.android;

class SetRefreshingRunnable implements Runnable {

	
	private final OngoingLeadRequestFragment fragment;
	
	SetRefreshingRunnable(OngoingLeadRequestFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
    public void run() {
        fragment.swipeContainer.setRefreshing(true);
    }

}
