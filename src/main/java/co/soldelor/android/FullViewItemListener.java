package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldelor.app.bean.Picture;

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
        // mediaUrls holds the pictures only, while the gallery lists the videos first: the starting
        // index counts the pictures before the tapped item.
        int index = 0;
        for (int i = 0; i < position; i++)
            if (((Picture) parent.getItemAtPosition(i)).getvUrl() == null)
                index++;
        fullView.putExtra("position", index);
        detail.startActivity(fullView);

    }
}
