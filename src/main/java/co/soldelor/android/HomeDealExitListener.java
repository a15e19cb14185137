/*
 * Dismisses the dialog, then finishes HomeDealScreen, for whichever button index it receives.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class HomeDealExitListener implements DialogInterface.OnClickListener {
    final HomeDealScreen screen;

    HomeDealExitListener(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        screen.finish();
    }
}
