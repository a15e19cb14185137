/*
 * Responds to taps on conversation rows. A tap opens the chat screen for that row, and a long
 * press offers an options menu handled by ChatOptionsClickListener. Both read the row by moving
 * the screen's shared cursor to the tapped position and building a ConversationRow from it, so
 * every click changes the cursor's position.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldelor.adapters.ConversationRow;
import com.soldelor.app.UI.ItemClickCallback;

class ChatItemListener implements ItemClickCallback {
    final ChatConversationScreen screen;

    ChatItemListener(ChatConversationScreen conversationScreen) {
        screen = conversationScreen;
    }


    @Override
    public void onItemClick(View view, int position) {


        // fromCursor reads whatever row the cursor points at, so this move must come first.
        screen.cursor.moveToPosition(position);

        // Extract the data
        ConversationRow con = ConversationRow.fromCursor(screen.cursor);
        Intent intent = new Intent(screen, ChatListFragment1.class);

        // The pairing of keys to getters here matches the first menu option in
        // ChatOptionsClickListener, so both paths open the chat with the same extras.
        intent.putExtra("bizOwnerId", con.getLeadText());
        intent.putExtra("bid", con.getThumb());
        intent.putExtra("bName", con.getBizId());

        intent.putExtra("endUserName", con.getMessage());

        intent.putExtra("sType", con.getMediaUrl());
        intent.putExtra("fileId", con.getSenderName());
        intent.putExtra("bizPic", con.getMediaType());
        intent.putExtra("adminId", con.getDate());
        intent.putExtra("endUserId", con.getExtra());
        intent.putExtra("cId", con.getData());
        intent.putExtra("mInfo", con.getTime());
        screen.startActivity(intent);


    }

    @Override
    public void onItemLongClick(View view, int position) {


        screen.cursor.moveToPosition(position);
        final ConversationRow item = ConversationRow.fromCursor(screen.cursor);
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setItems(R.array.optionsChat, new ChatOptionsClickListener(ChatItemListener.this, item));
        builder.setInverseBackgroundForced(true);
        AlertDialog dialog = builder.create();
        builder.show();
    }
}
