/*
 * Starts a new LeadViewTask on every tap with the lead's Ttl and lId, so the lead details are
 * fetched again each time and then shown by the fragment.
 */
package co.soldelor.android;

import android.view.View;

import com.soldelor.app.bean.LeadAcceptObject;

class LeadViewClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final LeadAcceptObject leadObject;

    LeadViewClickListener(ChatViewHolder chat, LeadAcceptObject leadObject) {
        this.chat = chat;

        this.leadObject = leadObject;
    }

    @Override
    public void onClick(View v) {
        new LeadViewTask(chat.fragment, leadObject.getTtl(), leadObject.getlId()).execute();
    }
}
