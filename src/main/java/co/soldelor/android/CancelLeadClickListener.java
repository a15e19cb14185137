/*
 * Dialog button handler that closes the screen's confirmDialog, records an analytics event, then
 * starts a LeadResponsesCancelTask for the stored lead with the fixed reason id "-1" instead of
 * one picked from a list.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CancelLeadClickListener implements DialogInterface.OnClickListener {
    private final String leadId;
    final CompleteLeadResponsesScreen screen;
    CancelLeadClickListener(CompleteLeadResponsesScreen screen,String leadId){
        this.screen = screen;
        this.leadId = leadId;
    }


    public void onClick(DialogInterface dialog, int which) {
        screen.confirmDialog.dismiss();
        screen.analytics.trackEvent("LeadResponseScreen", "cancel_button_pressed", "Leadcancelled", null, null);
        LeadResponsesCancelTask cancelLeadTask = new LeadResponsesCancelTask(screen,leadId,"-1");
        cancelLeadTask.execute();
    }
}
