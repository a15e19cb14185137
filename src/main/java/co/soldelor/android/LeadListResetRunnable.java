package co.soldelor.android;

class LeadListResetRunnable implements Runnable {
	
	private final LeadRequestFragment2 f;
	
	LeadListResetRunnable(LeadRequestFragment2 f){
		this.f=f;
	}

	/**
	 * Rebinds a new adapter over the current leads. It must run on the UI thread.
	 */
	@Override
	public void run() {
		f.adapter = new LeadRequestAdapter(f,
				f.activity, R.layout.lead_request_list_item, f.leads,
				f.cancelScreen);
		f.listView.setAdapter(f.adapter);
	}
}
