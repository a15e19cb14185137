/*
 * Dialog button handler that finishes the owning screen; unlike DismissAndFinishListener it
 * dismisses no dialog itself.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final ChatListFragment1 fragment;

    FinishActivityListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finish();
    }
}
