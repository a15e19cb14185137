/*
 * Reacts to touches on the recent-chat list. A tap moves the fragment's shared cursor to the row,
 * reads it into a ConversationRow and opens ChatListFragment1 with its fields as extras. A long
 * press shows the optionsChat list, handled by ConversationOptionsListener, and leaves the cursor
 * on the touched row, which exportChat later reads.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldelor.adapters.ConversationRow;
import com.soldelor.app.UI.ItemClickCallback;

class ConversationClickHandler implements ItemClickCallback {
    final ConversationListFragment fragment;

    ConversationClickHandler(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list position is used directly as the cursor row, so the adapter and the cursor must
        // hold rows in the same order.
        fragment.cursor.moveToPosition(position);
        ConversationRow chat = ConversationRow.fromCursor(fragment.cursor);

        Intent intent = new Intent(fragment.getActivity(), ChatListFragment1.class);
        // Extra keys and getters do not share names (bizOwnerId from getLeadText, bid from
        // getThumb); ConversationOptionsListener repeats this mapping and must stay in step with
        // it.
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
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        fragment.cursor.moveToPosition(position);
        ConversationRow chat = ConversationRow.fromCursor(fragment.cursor);

        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
        // Open and delete act on the captured row, while export reads the fragment's cursor
        // instead.
        dialog.setItems(R.array.optionsChat, new ConversationOptionsListener(this, chat));
        dialog.setInverseBackgroundForced(true);
        dialog.create();
        dialog.show();
    }
}
