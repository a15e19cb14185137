/*
 * Confirm button of the ConversationListFragment delete dialog: it saves the check box state in
 * the shared ApplicationLoader flag, deletes the chat through the fragment and closes the dialog.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.soldelor.adapters.ConversationRow;

class ConversationDeleteConfirmListener implements View.OnClickListener {
    final ConversationListFragment fragment;
    private final CheckBox checkBox;
    private final ConversationRow chat;
    private final Dialog dialog;

    ConversationDeleteConfirmListener(ConversationListFragment fragment, CheckBox checkBox, ConversationRow chat, Dialog dialog) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.chat = chat;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A checked box sets the flag, which makes confirmDeleteChat skip this dialog on later
        // deletes; an unchecked box clears it.
        if (checkBox.isChecked()) {
            ApplicationLoader.setStatusChecked(true);
        } else {
            ApplicationLoader.setStatusChecked(false);
        }
        fragment.deleteChat(chat);
        dialog.dismiss();
    }
}
