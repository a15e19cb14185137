/*
 * Cancel button of the delete dialog used with ChatConversationScreen: it sets the shared
 * ApplicationLoader status flag to false and dismisses the dialog without calling deleteChat.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

// Cancels chat deletion and clears the remembered choice
class DeleteCancelListener implements View.OnClickListener {
    final ChatConversationScreen screen;
    private final Dialog dialog;

    DeleteCancelListener(ChatConversationScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ApplicationLoader.setStatusChecked(false);
        dialog.dismiss();
    }
}
