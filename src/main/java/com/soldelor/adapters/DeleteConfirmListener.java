/*
 * Handles the Yes button of the delete confirmation: it removes the row from the list first, then
 * has the adapter send the delete request to the server.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
        final RecentAdapter adapter;
        private final int position;
        private final String recentId;

        DeleteConfirmListener(RecentAdapter adapter, int position, String recentId) {
            this.adapter = adapter;
            this.position = position;
            this.recentId = recentId;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            adapter.dialog.dismiss();
            // The item leaves the list before the request is sent, and nothing shown here puts it
            // back if the server call fails.
            adapter.remove(adapter.getItem(position));
            adapter.notifyDataSetChanged();
            adapter.deleteRecent(recentId);

        }

    }
