/*
 * Click handler for a dialog's OK button. It dismisses the dialog, finishes the lead form and
 * starts LeadRequestScreen from it; calling finish first does not stop the startActivity that
 * follows.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

// Dialog's ok button's onClick implementation 
class OkButtonClickListener implements View.OnClickListener {
    
  private final Dialog dialog;
    
  final LeadForm form;
  
  OkButtonClickListener(LeadForm form,Dialog dialog)
    {
		this.form= form; 
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
        form.finish();
        Intent intent = new Intent(form,LeadRequestScreen.class);
        form.startActivity(intent);
        
        
    }
    
}
