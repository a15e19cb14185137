/*
 * Clears the owning screen's itemDialog field when the dialog is dismissed, so the field does not
 * keep a closed dialog.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ChatListFragment1 fragment;

    DialogDismissListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.itemDialog = null;
    }
}
