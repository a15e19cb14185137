/*
 * Opens the place profile screen for a business card tapped in the chat, passing its place id,
 * photo reference and an isFromChat flag; the tracking event is recorded only when the details
 * carry a name.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.GoogleBizDetails;

class GoogleBizClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final GoogleBizDetails details;

    GoogleBizClickListener(ChatViewHolder chat, GoogleBizDetails details) {
        this.chat = chat;

        this.details=details;
    }

    @Override
    public void onClick(View v) {
        if (details.getName() != null) {
            chat.fragment.tracker.track("ChatScreen", "item_selected_" + details.getName(), "GoogleBizProfile", null, null);
        }
        Intent intent = new Intent(chat.fragment, GoogleBusinessScreen.class);
        intent.putExtra("place_id", details.getPlace_id());
        // The extra key is spelled "photorefernce", and the receiving screen has to read that
        // exact key to get the value.
        intent.putExtra("photorefernce", details.getPhoto_reference());
        intent.putExtra("isFromChat", true);
        chat.fragment.startActivity(intent);
    }
}
