/*
 * Receives message status broadcasts and passes the msgId and status to the owning screen's
 * adapter; a missing status becomes 0, and the broadcast is dropped while no adapter exists.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageStatusReceiver extends BroadcastReceiver {
    final ChatListFragment1 fragment;

    MessageStatusReceiver(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra("msgId");
        int status = intent.getIntExtra("status", 0);
        if (fragment.adapter != null) {
            fragment.adapter.setItemStatus(msgId, status);
        }
    }
}
