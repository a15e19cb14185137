/*
 * Acts on the choice made in the long-press list for one chat: the first entry opens the chat
 * screen with the row's fields as extras, the second exports the chat and the third starts
 * deletion. The index follows the order of the optionsChat array.
 */
package co.soldelor.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldelor.adapters.ConversationRow;

// callback for options dialog of a chat conversation
class ConversationOptionsListener implements DialogInterface.OnClickListener {
    final ConversationClickHandler handler;
    private final ConversationRow chat;

    ConversationOptionsListener(ConversationClickHandler handler, ConversationRow chat) {
        this.handler = handler;
        this.chat = chat;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Index 0 repeats the extras mapping of ConversationClickHandler.onItemClick, so both must
        // stay in step; any index other than 0, 1 or 2 does nothing.
        if (index == 0) {
            // Open chat
            Intent intent = new Intent(handler.fragment.getActivity(), ChatListFragment1.class);
            intent.putExtra("bizOwnerId", chat.getLeadText());
            intent.putExtra("bid", chat.getThumb());
            intent.putExtra("bName", chat.getBizId());
            intent.putExtra("endUserName", chat.getMessage());
            intent.putExtra("sType", chat.getMediaUrl());
            intent.putExtra("fileId", chat.getSenderName());
            intent.putExtra("bizPic", chat.getMediaType());
            intent.putExtra("adminId", chat.getDate());
            intent.putExtra("endUserId", chat.getExtra());
            intent.putExtra("cId", chat.getData());
            intent.putExtra("mInfo", chat.getTime());
            handler.fragment.getActivity().startActivity(intent);
        } else if (index == 1) {
            // Export reads the fragment's cursor, not the captured row, and relies on the long
            // press having moved the cursor to this chat.
            handler.fragment.exportChat();
        } else if (index == 2) {
            // Deletion may show a warning dialog first, depending on sType and the shared status
            // flag.
            handler.fragment.confirmDeleteChat(chat);
        }
    }
}
