/*
 * Handles OK in the cancel-reason dialog: with no option checked it shows a toast and leaves the
 * dialog open, otherwise it closes the dialog and starts a LeadCancelTask.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

class CancelOptionOkListener implements View.OnClickListener {

private final LeadRequestAdapter owner;
private final RadioGroup group;
private final Dialog dialog;
private final String leadId;
private final int position;
	
	CancelOptionOkListener(LeadRequestAdapter owner,RadioGroup group, Dialog dialog,String leadId, int position){
		this.owner=owner;
		this.group=group;
		this.dialog=dialog;
		this.leadId=leadId;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		int selectedId = group.getCheckedRadioButtonId();
		if(selectedId == -1) 
		{
			Toast.makeText(owner.context, "Please select an option", Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			dialog.dismiss();
			// RadioGroup assigns ids to the buttons added in showCancelDialog, so the checked id
			// finds the button whose tag holds the option id.
			RadioButton selectedButton = (RadioButton) dialog.findViewById(selectedId);
			String optionId = (String) selectedButton.getTag();
			new LeadCancelTask(owner, leadId, position,
					optionId).execute();
		}
	}

}
