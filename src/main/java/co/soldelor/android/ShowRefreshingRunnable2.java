package co.soldelor.android;

class ShowRefreshingRunnable2 implements Runnable {
    final LeadRequestFragment fragment;
    ShowRefreshingRunnable2(LeadRequestFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Turns the spinner on; onCreateView posts it before the first load.
     */
    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
    }
}
