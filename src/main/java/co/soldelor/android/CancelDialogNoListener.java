/*
 * Handles No on the delete confirmation by dismissing the AlertDialog kept in the adapter's dialog
 * field.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CancelDialogNoListener implements android.content.DialogInterface.OnClickListener{

final LeadRequestAdapter owner;
	CancelDialogNoListener(LeadRequestAdapter owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dialog.dismiss();
		}

}
