/*
 * Dialog button handler that dismisses the owning screen's alertDialog field, not the dialog
 * passed in, before finishing the screen.
 */
package co.soldelor.android;

import android.content.DialogInterface;

// Dismisses the dialog and closes the screen
class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final ChatListFragment1 fragment;

    DismissAndFinishListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.alertDialog.dismiss();
        fragment.finish();
    }
}
