/*
 * Refreshes the share stats list view with the "updated" tag whenever an update callback fires.
 */
package co.soldelor.android;

import com.soldelor.app.UI.UpdateCallback;

class ShareStatsUpdateListener implements UpdateCallback {
    final ShareStats stats;

    ShareStatsUpdateListener(ShareStats stats) {
        this.stats = stats;
    }

    @Override
    public void onUpdate() {
        stats.listView.refresh("updated");
    }
}
