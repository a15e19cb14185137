/*
 * Submit handler for a radio-option dialog. It reads the checked radio button; if one is checked,
 * it closes the dialog and starts a LeadQACancelTask with that button's tag as the option id.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioOptionClickListener implements View.OnClickListener {

    private final RadioGroup optionGroup;
    final LeadRequestQAScreen screen;
    private final Dialog dialog;
    private final String  leadId;

    RadioOptionClickListener(LeadRequestQAScreen aSelf,
            RadioGroup aOptionGroup, Dialog aDialog, String aLeadId) {
        screen = aSelf;
        optionGroup = aOptionGroup;
        dialog = aDialog;
        leadId = aLeadId;
    }

    @Override
    public void onClick(View v) {
        int selectedId = optionGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the dialog stays open and
        // a prompt toast is shown.
        if(selectedId == -1){
            android.widget.Toast.makeText(screen, "Please select an option", android.widget.Toast.LENGTH_SHORT).show();
        }else{
            dialog.dismiss();
            RadioButton selectedButton= (RadioButton) dialog.findViewById(selectedId);
            // Each option button's tag must be a String, because it is cast and sent as coId.
            String coId = (String) selectedButton.getTag();
            LeadQACancelTask aTask = new LeadQACancelTask(screen, leadId, coId);
            aTask.execute();
         }
    }
}
