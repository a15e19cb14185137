package co.soldelor.android;

/**
 * Turns on the refresh spinner. It is posted from onCreateView before the first load.
 */
class SetRefreshingRunnable implements Runnable {

	
	private final LeadRequestFragment2 fragment;
	
	SetRefreshingRunnable(LeadRequestFragment2 fragment){
		this.fragment=fragment;
	}
	
	@Override
    public void run() {
        fragment.swipeContainer.setRefreshing(true);
    }

}
