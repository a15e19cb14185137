/*
 * Routes a tapped recent item on isExt. A value of 0 tracks the tap and always starts DealProfile
 * with the recent id. Any other value leaves it to the fragment's openExternalRecent, given the
 * holder's chat item.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.Recent;

class RecentItemClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final Recent recent;

    RecentItemClickListener(ChatViewHolder chat, Recent recent) {
        this.chat = chat;

        this.recent = recent;
    }

    @Override
    public void onClick(View v) {
        if (recent.getIsExt() == 0) {
            chat.fragment.tracker.track("ChatScreen", "item_selected_"+recent.getName(), "DealProfile", null, null);
            Intent intent = new Intent(chat.fragment, DealProfile.class);
            intent.putExtra("recentId", recent.getRecentId());
            chat.fragment.startActivity(intent);
        } else {
            chat.fragment.openExternalRecent(chat.item);
        }
    }
}
