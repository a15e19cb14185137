/*
 * Opens the chat screen for one accepted lead, filling the intent extras with the business, lead
 * and query identifiers of the adapter's entry at the stored position.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

/**
 * Listener for opening chat from the lead response adapter.
 */
class ChatOpenListener implements View.OnClickListener {
    final LeadResponseAdapter owner;
    private final int position;

    ChatOpenListener(LeadResponseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The entry is looked up at click time, so the position must still be valid in
        // leadAccepts; one getter feeds both "fileId" and "bizPic", and getBn feeds both name
        // extras.
        Intent i = new Intent(owner.context, ChatListFragment1.class);
        i.putExtra("bid", owner.leadAccepts.get(position).getbId());
        i.putExtra("endUserName", owner.leadAccepts.get(position).getBn());
        i.putExtra("fileId", owner.leadAccepts.get(position).getlUrl());
        i.putExtra("bName", owner.leadAccepts.get(position).getBn());
        i.putExtra("leadId", owner.leadAccepts.get(position).getlId());
        i.putExtra("qId", owner.leadAccepts.get(position).getId());
        i.putExtra("bizPic", owner.leadAccepts.get(position).getlUrl());
        owner.context.startActivity(i);
    }
}
