/*
 * Positive-button handler for the screen's cancel confirmation. It dismisses the screen's
 * confirmDialog and starts a LeadQACancelTask for the stored lead id, passing "-1" as the option
 * id.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CancelConfirmListener implements android.content.DialogInterface.OnClickListener {

    final LeadRequestQAScreen screen;
    private final String leadId;


    CancelConfirmListener(LeadRequestQAScreen aSelf, String aLeadId) {
        screen = aSelf;
        leadId = aLeadId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.confirmDialog.dismiss();
        LeadQACancelTask aTask = new LeadQACancelTask(screen, leadId, "-1");
        aTask.execute();
    }
}
