/*
 * Acts on the choice made in a conversation row's long-press menu. It uses the row captured when
 * the menu was built, not the shared cursor. Option 0 opens the chat, 1 emails the chat and 2 asks
 * to confirm deleting it; any other index does nothing.
 */
package co.soldelor.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldelor.adapters.ConversationRow;

class ChatOptionsClickListener implements DialogInterface.OnClickListener {
    final ChatItemListener listener;
    private final ConversationRow chatItem;

    ChatOptionsClickListener(ChatItemListener chatItemListener, ConversationRow conversationRow) {
        listener = chatItemListener;
        chatItem = conversationRow;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The extras match ChatItemListener.onItemClick key for key, so opening from the menu
            // and from a tap give the chat screen the same data.
            Intent intent = new Intent(listener.screen, ChatListFragment1.class);

			intent.putExtra("bizOwnerId", chatItem.getLeadText());
            intent.putExtra("bid", chatItem.getThumb());
            intent.putExtra("bName", chatItem.getBizId());
            

            intent.putExtra("endUserName", chatItem.getMessage());

            intent.putExtra("sType", chatItem.getMediaUrl());
            intent.putExtra("fileId", chatItem.getSenderName());
            intent.putExtra("bizPic", chatItem.getMediaType());
            intent.putExtra("adminId", chatItem.getDate());
            intent.putExtra("endUserId", chatItem.getExtra());
            intent.putExtra("cId", chatItem.getData());
            intent.putExtra("mInfo", chatItem.getTime());
            listener.screen.startActivity(intent);
        } else if (which == 1) {
			listener.screen.emailChat();

        } else if (which == 2) {
            // delete selected chat from db and screen
            listener.screen.confirmDeleteChat(chatItem);
        }

    }
}
