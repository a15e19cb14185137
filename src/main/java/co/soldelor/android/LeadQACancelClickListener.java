/*
 * Cancel-or-delete click handler. For a getCsId of 7 or more it asks the screen for a plain
 * confirmation; below 7 it shows the screen's cancel options instead.
 */
package co.soldelor.android;

import android.view.View;

class LeadQACancelClickListener implements View.OnClickListener {

    final LeadRequestQAScreen screen;

    LeadQACancelClickListener(LeadRequestQAScreen aSelf) {
        screen = aSelf;
    }

    @Override
    public void onClick(View v) {
        if(screen.leadSubmitRequest.getCsId() >= 7) {
                screen.showCancelConfirmation(screen.leadId);
            }else{
                screen.showCancelOptions(screen.leadId);
            }
    }
}
