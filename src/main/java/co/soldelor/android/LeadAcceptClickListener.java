/*
 * Dialog button handler that dismisses the screen's alertDialog, then starts CancelLeadTask for
 * the lead it was built with. Dismissing goes through that field, so it must be set.
 */
package co.soldelor.android;

import android.content.DialogInterface;

import com.soldelor.app.bean.LeadAcceptObject;

class LeadAcceptClickListener implements DialogInterface.OnClickListener {
	private final LeadAcceptObject leadAccept;
	final ChatListFragment1 fragment;

	LeadAcceptClickListener(final ChatListFragment1 fragment, final LeadAcceptObject leadAccept) {
		this.fragment = fragment;
		this.leadAccept = leadAccept;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.alertDialog.dismiss();
		new CancelLeadTask(fragment, leadAccept).execute();
	}

}
