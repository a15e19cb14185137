/*
 * Receives media status broadcasts and forwards the msgId, the status (0 when absent) and the file
 * name to the owning screen's adapter, and drops the broadcast when no adapter exists yet.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FileStatusReceiver extends BroadcastReceiver {
    final ChatListFragment1 fragment;

    FileStatusReceiver(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra("msgId");
        int status = intent.getIntExtra("status", 0);
        String fileName = intent.getStringExtra("filename");
        if (fragment.adapter != null) {
            // An empty or missing file name is passed as null, so "" and null reach setMediaStatus
            // the same way.
            if (fileName != null && fileName.length() > 0) {
                fragment.adapter.setMediaStatus(msgId, status, fileName);
            } else {
                fragment.adapter.setMediaStatus(msgId, status, null);
            }
        }
    }
}
