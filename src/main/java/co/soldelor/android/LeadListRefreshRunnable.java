package co.soldelor.android;

/**
 * Replaces the list's adapter with a new one over the fragment's leads and cancel screen,
 * redrawing leads updated by an event.
 */
class LeadListRefreshRunnable implements Runnable {
	
	private final OngoingLeadRequestFragment fragment;
	
	LeadListRefreshRunnable(OngoingLeadRequestFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.adapter = new LeadRequestAdapter(fragment,
				fragment.activity, R.layout.lead_request_list_item, fragment.leads,
				fragment.cancelScreen);
		fragment.listView.setAdapter(fragment.adapter);
	}
}
