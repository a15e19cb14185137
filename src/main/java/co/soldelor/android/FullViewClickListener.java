/*
 * Opens the full-screen picture viewer and passes it the detail screen's whole media URL list. The
 * press is tracked first, and position 0 starts the viewer at the list's first URL.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class FullViewClickListener implements android.view.View.OnClickListener {
    final BizDetail detail;

    FullViewClickListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(View v) {
        detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(),
                "button_pressed", "FullViewScreen", null, null);
        final Intent fullView = new Intent(detail, FullViewShow.class);
        fullView.putStringArrayListExtra("urlList", detail.mediaUrls);
        fullView.putExtra("position", 0);
        detail.startActivity(fullView);

    }
}
