package co.soldelor.android;

import android.view.View;

class LeadActionClickListener2 implements View.OnClickListener {

    final LeadRequestQAScreen screen;

    LeadActionClickListener2(LeadRequestQAScreen aSelf) {
        screen = aSelf;
    }

    @Override
    public void onClick(View v) {
        // Status ids of 7 or more offer deleting the lead; lower status ids offer cancelling it.
        if(screen.leadSubmitRequest.getCsId() >= 7) {
                screen.showCancelConfirmation(screen.leadId);
            }else{
                screen.showCancelOptions(screen.leadId);
            }
    }
}
