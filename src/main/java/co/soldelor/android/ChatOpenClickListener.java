/*
 * Opens a chat screen for the business in the held help entry, passing its id, name and image as
 * extras, then closes the dialog. With no help entry, a click does nothing.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.Help;

class ChatOpenClickListener implements View.OnClickListener {
    final SearchScreen screen;
    private final Help help;
    private final Dialog dialog;

    ChatOpenClickListener(SearchScreen screen, Help help, Dialog dialog) {
        this.screen = screen;
        this.help = help;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (help != null) {

            Intent chatIntent = new Intent(screen, ChatListFragment1.class);

            // The owner and end-user ids go as empty strings, and the business image URL fills
            // both fileId and bizPic.
            chatIntent.putExtra("bizOwnerId", "");
            chatIntent.putExtra("bid", help.getbId());
            chatIntent.putExtra("endUserName", help.getbName());
            chatIntent.putExtra("endUserId", "");
            chatIntent.putExtra("fileId", help.getlUrl());
            chatIntent.putExtra("bName", help.getbName());
            chatIntent.putExtra("bizPic", help.getlUrl());
            screen.startActivity(chatIntent);
            dialog.dismiss();
        }

    }
}
