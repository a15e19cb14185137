package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FullViewItemListener implements android.widget.AdapterView.OnItemClickListener {
    final BizDetail detail;

    FullViewItemListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(),
                "button_pressed", "FullViewScreen", null, null);
        final Intent fullView = new Intent(detail, FullViewShow.class);
        // The whole mediaUrls list is passed so the full view can page through every item.
        fullView.putStringArrayListExtra("urlList", detail.mediaUrls);
        // The tapped position becomes the starting index into mediaUrls, e.g. tapping the third
        // item passes 2.
        fullView.putExtra("position", position);
        detail.startActivity(fullView);

    }
}
