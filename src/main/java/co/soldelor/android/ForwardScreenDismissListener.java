/*
 * Dialog button handler that closes the forward screen's share dialog, reached through the screen
 * rather than the dialog passed to onClick.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ForwardScreenDismissListener implements android.content.DialogInterface.OnClickListener{
    final ForwardScreen screen;
    
    ForwardScreenDismissListener(ForwardScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
       
        screen.shareDialog.dismiss();
        
    }

}
