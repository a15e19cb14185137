package co.soldelor.android;

/**
 * Turns on the refresh spinner. It is posted from onCreateView before the first load.
 */
class SetRefreshingRunnable implements Runnable {

	
	private final LeadRequestFragment2 f;
	
	SetRefreshingRunnable(LeadRequestFragment2 f){
		this.f=f;
	}
	
	@Override
    public void run() {
        f.swipeContainer.setRefreshing(true);
    }

}
