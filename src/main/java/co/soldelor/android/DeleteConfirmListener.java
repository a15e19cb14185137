/*
 * Handles Yes on the delete confirmation: it dismisses the adapter's stored dialog, logs an
 * analytics event and starts a LeadCancelTask for the lead at the given list position.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener{

private final LeadRequestAdapter owner;
private final String leadId;
private final int position;
	
	DeleteConfirmListener(LeadRequestAdapter owner, String leadId, int position){
		this.owner=owner;
		this.leadId=leadId;
		this.position=position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dialog.dismiss();
		owner.analytics.trackEvent("LeadRequestScreen", "cancel_button_pressed",
				"LeadDeleted", null, null);
		// "-1" is sent as the option id when the lead is deleted
		new LeadCancelTask(owner, leadId, position, "-1").execute();
	}

}
