/*
 * Rebuilds LeadRequestFragment's adapter from its current leadRequests and cancelScreen and sets
 * it on the list, so full state updates from dt "1" events appear; it runs on the UI thread.
 */
package co.soldelor.android;

class RefreshAdapterOnChangeRunnable implements Runnable {
    final LeadRequestFragment fragment;

    RefreshAdapterOnChangeRunnable(LeadRequestFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.adapter = new CompletedLeadAdapter(fragment, fragment.activity, R.layout.completed_lead_item, fragment.leadRequests, fragment.cancelScreen);
        fragment.listView.setAdapter(fragment.adapter);
    }
}
