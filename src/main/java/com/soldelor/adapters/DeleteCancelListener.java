/*
 * Handles the No button of the delete confirmation by dismissing the dialog that RecentAdapter
 * stored when it showed it.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
        final RecentAdapter adapter;

        DeleteCancelListener(RecentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            adapter.dialog.dismiss();

        }

    }
