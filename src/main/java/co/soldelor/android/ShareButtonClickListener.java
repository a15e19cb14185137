/*
 * Click handler for a dialog's share button. It dismisses the dialog, finishes the lead form and
 * opens ShareAppScreen; startActivity still runs after finish.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

// Dialog's share button's onClick implementation 
class ShareButtonClickListener implements View.OnClickListener {
    
	final LeadForm form;
	
	private final Dialog dialog;  
  
   ShareButtonClickListener(LeadForm form,Dialog dialog)
    {
	   this.form = form; 
		
       this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        form.finish();
       Intent intent = new Intent(form,ShareAppScreen.class);
       form.startActivity(intent);
    }           
}
