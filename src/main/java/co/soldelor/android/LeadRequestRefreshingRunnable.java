/*
 * Turns on the fragment's pull-to-refresh spinner; it is posted to the layout so that it runs on
 * the UI thread.
 */
package co.soldelor.android;

class LeadRequestRefreshingRunnable implements Runnable {
    final LeadRequestFragment fragment;
    LeadRequestRefreshingRunnable(LeadRequestFragment fragment){
        this.fragment = fragment;
    }

    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
    }
}
