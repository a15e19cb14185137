/*
 * Closes the dialog after storing the current time as the last saved time and setting remind-later
 * in ApplicationLoader.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class SessionDialogClickListener implements View.OnClickListener{

    private final Dialog dialog;

	
    SessionDialogClickListener(AppRater appRater, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    	ApplicationLoader.setLastSavedTime(System.currentTimeMillis());
    	ApplicationLoader.setRemindLater(true);
        dialog.dismiss();
    }
}
