/*
 * Cancel button of the ConversationListFragment delete dialog: it sets the shared status flag to
 * false and dismisses the dialog without calling deleteChat, so confirmDeleteChat can show the
 * warning again.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

// cancel button of the chat delete dialog
class ConversationDeleteCancelListener implements View.OnClickListener {
    final ConversationListFragment fragment;
    private final Dialog dialog;

    ConversationDeleteCancelListener(ConversationListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ApplicationLoader.setStatusChecked(false);
        dialog.dismiss();
    }
}
