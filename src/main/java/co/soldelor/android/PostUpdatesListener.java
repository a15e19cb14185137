/*
 * Lets the business post updates only while its status is "1" or "2". For either status it opens
 * the latest-post screen with the business id, name and logo URL. Any other status, null included,
 * shows the not-active message instead.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class PostUpdatesListener implements android.view.View.OnClickListener {
    final BizDetail detail;

    PostUpdatesListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(View v) {

        if ("1".equals(detail.bizProfile.getStatus()) || "2".equals(detail.bizProfile.getStatus())) {

            final Intent intent = new Intent(detail, BizLatestPost.class);
            intent.putExtra("bId", detail.bizProfile.getbId());
            intent.putExtra("bName", detail.bizProfile.getbName());
            intent.putExtra("blogo", detail.bizProfile.getlUrl());
            detail.startActivity(intent);

        } else {
            detail.showMessage("Your Business is not 'Active'.Please activate your business to add updates.");

        }
    }
}
