/*
 * Submit handler for a reason-picker dialog. It reads which radio button in the group is checked
 * and, if one is, closes the dialog and cancels the lead, sending that button's tag as the reason
 * id.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

class CancelReasonSubmitListener implements View.OnClickListener {
    private final RadioGroup reasonGroup;
    final CompleteLeadResponsesScreen screen;
    private final Dialog dialog;
    private final String leadId;

    CancelReasonSubmitListener(CompleteLeadResponsesScreen screen, RadioGroup reasonGroup, Dialog dialog,String leadId){
        this.screen = screen;
        this.reasonGroup = reasonGroup;
        this.dialog = dialog;
        this.leadId = leadId;
    }

    public void onClick(View v) {
        int checkedRadioButtonId = reasonGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is selected, so the dialog stays open
        // and only a toast asks for a choice.
        if(checkedRadioButtonId == -1){
            Toast.makeText(screen, "Please select an option", Toast.LENGTH_SHORT).show();
        } else{
            dialog.dismiss();
            // The id is looked up in the dialog's view tree, and every option button must carry a
            // String tag for the cast to succeed.
            RadioButton selectedRadio = (RadioButton)dialog.findViewById(checkedRadioButtonId);
            String coId = (String)selectedRadio.getTag();
            LeadResponsesCancelTask cancelLeadTask = new LeadResponsesCancelTask(screen,leadId,coId);
            cancelLeadTask.execute();
        }
    }
}
