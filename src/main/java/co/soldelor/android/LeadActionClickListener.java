/*
 * Routes a tap on a lead action: action "1" hands the lead to the fragment's handleLeadAction, any
 * other non-null action opens WebViewProfile on the lead's bUrl with its Ttl as title, and a null
 * action does nothing.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.LeadAcceptObject;

class LeadActionClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final LeadAcceptObject leadObject;

    private final String action;

    LeadActionClickListener(ChatViewHolder chat, String action, LeadAcceptObject leadObject) {
        this.chat = chat;

        this.action = action;
        this.leadObject = leadObject;
    }

    @Override
    public void onClick(View v) {
        if (action != null) {
            if ("1".equals(action)) {
                chat.fragment.handleLeadAction(leadObject);
            } else {
                Intent webProfile = new Intent(chat.fragment, WebViewProfile.class);
                webProfile.putExtra("webUrl", leadObject.getbUrl());
                webProfile.putExtra("title", leadObject.getTtl());
                chat.fragment.startActivity(webProfile);
            }
        }
    }
}
