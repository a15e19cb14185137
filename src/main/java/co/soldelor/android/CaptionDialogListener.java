/*
 * Dialog click handler that dismisses the caption screen's error dialog and then finishes that
 * screen, whichever button was pressed.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class CaptionDialogListener implements DialogInterface.OnClickListener {
		
	
	final AddingCaption caption;
	
	CaptionDialogListener(AddingCaption caption){
		
		this.caption = caption;
	}
	
    public void onClick(DialogInterface dialog, int which) {
     			caption.errorDialog.dismiss();
    			caption.finish();  	
		}
}
