/*
 * Closes the cancel-reason dialog when its close image is tapped; the dialog passed in, not the
 * adapter's field, is dismissed.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener{

private final LeadRequestAdapter owner;
private final Dialog dialog;
	
	DialogCloseListener(LeadRequestAdapter owner, Dialog dialog){
		this.owner=owner;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
