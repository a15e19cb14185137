/*
 * Handles Yes on the cancel confirmation. It dismisses the dialog, records a cancel event with the
 * analytics tracker, then runs CompletedLeadCancelTask for the stored lead id and row position.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {

    private final String leadId;
    private final int position;
	final CompletedLeadAdapter adapter;

    ConfirmCancelListener(CompletedLeadAdapter adapter, String leadId, int position) {
		this.adapter = adapter;
        this.leadId = leadId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.cancelDialog.dismiss();
        adapter.leadStore.trackEvent("LeadRequestScreen",
                "cancel_button_pressed", "LeadDeleted", null, null);
        // Cancels started from this list always send coId as "-1".
        CompletedLeadCancelTask task = new CompletedLeadCancelTask(adapter, leadId, position, "-1");
        task.execute();
    }
}
