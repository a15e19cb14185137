/*
 * Opens the detail screen for a searched business tapped in the chat, first recording a tracking
 * event, then starting BizDetail with the business id and a "fromChat" extra set to "1".
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.SearchedBusiness;

class BusinessItemClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final SearchedBusiness business;

    BusinessItemClickListener(ChatViewHolder chat, SearchedBusiness business) {
        this.chat = chat;

        this.business = business;
    }

    @Override
    public void onClick(View v) {
        // The business name is appended to the event label by string concatenation, so a null name
        // puts the text "null" in the label.
        chat.fragment.tracker.track("ChatScreen", "item_selected_" + business.getbName(), "BusinessDetailsScreen_", null, null);
        Intent intent = new Intent(chat.fragment, BizDetail.class);
        intent.putExtra("bId", business.getbId());
        intent.putExtra("fromChat", "1");
        chat.fragment.startActivity(intent);
    }
}
