/*
 * Puts the text of one ConversationItem on the system clipboard when its dialog option is chosen,
 * using the clipboard service of the owning screen.
 */
package co.soldelor.android;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.ClipboardManager;

import com.soldelor.messenger.pojo.ConversationItem;

// callback for copy option
class CopyMessageListener implements DialogInterface.OnClickListener {
    final ChatListFragment1 fragment;
    private final ConversationItem item;

    CopyMessageListener(ChatListFragment1 fragment, ConversationItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Below API level 11 only android.text.ClipboardManager exists, so plain text is set; from
        // 11 on the message goes into a ClipData labelled "label" and becomes the primary clip.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) fragment.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(item.getMessage());
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) fragment.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", item.getMessage());
            clipboard.setPrimaryClip(clip);
        }
    }
}
