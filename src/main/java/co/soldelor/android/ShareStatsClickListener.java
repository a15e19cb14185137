/*
 * On click, starts the share screen from the share stats screen, with no extras in the intent.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class ShareStatsClickListener implements View.OnClickListener {
    final ShareStats stats;

    ShareStatsClickListener(ShareStats stats) {
        this.stats = stats;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(stats, ShareAppScreen.class);

        stats.startActivity(intent);
    }
}
