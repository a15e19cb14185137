/*
 * Opens a tapped deal. When isExt is 0, it records a tracking event and starts DealProfile with
 * the recent id, skipping the screen if that id is null. Any other isExt value hands the holder's
 * whole chat item to openExternalRecent.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.Recent;

class RecentDealClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final Recent recent;

    RecentDealClickListener(ChatViewHolder chat, Recent recent) {
        this.chat = chat;

        this.recent = recent;
    }

    @Override
    public void onClick(View v) {
        if (recent.getIsExt() == 0) {
            chat.fragment.tracker.track("ChatScreen", "item_selected_" + recent.getName(), "DealProfile", null, null);
            if (recent.getRecentId() != null) {
                Intent intent = new Intent(chat.fragment, DealProfile.class);
                intent.putExtra("recentId", recent.getRecentId());
                chat.fragment.startActivity(intent);
            }
        } else {
            chat.fragment.openExternalRecent(chat.item);
        }
    }
}
