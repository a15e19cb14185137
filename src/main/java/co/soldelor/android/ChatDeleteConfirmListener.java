/*
 * Confirm button of the delete dialog used with ChatConversationScreen: it stores the check box
 * state in the shared ApplicationLoader status flag, asks the screen to delete the chat, then
 * closes the dialog.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.soldelor.adapters.ConversationRow;

// Confirms chat deletion and remembers the check box choice
class ChatDeleteConfirmListener implements View.OnClickListener {
    final ChatConversationScreen screen;
    private final CheckBox checkBox;
    private final ConversationRow chat;
    private final Dialog dialog;

    ChatDeleteConfirmListener(ChatConversationScreen screen, CheckBox checkBox, ConversationRow chat, Dialog dialog) {
        this.screen = screen;
        this.checkBox = checkBox;
        this.chat = chat;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both branches write the flag, so an unchecked box resets a value that an earlier confirm
        // set.
        if (checkBox.isChecked()) {
            ApplicationLoader.setStatusChecked(true);
        } else {
            ApplicationLoader.setStatusChecked(false);
        }
        screen.deleteChat(chat);
        dialog.dismiss();
    }
}
