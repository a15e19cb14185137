/*
 * Opens the followers screen for the business shown on the detail screen, after recording the
 * press. The business id, name and follower count go along as extras, so the profile must be
 * loaded before the click.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class FollowersClickListener implements android.view.View.OnClickListener {
    final BizDetail detail;

    FollowersClickListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(View v) {
        detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(),
                "button_pressed", "FollowersScreen", null, null);
        final Intent followers = new Intent(detail, FollowersActivity.class);
        followers.putExtra("bId", detail.bizProfile.getbId());
        followers.putExtra("bName", detail.bizProfile.getbName());
        followers.putExtra("count", detail.bizProfile.getfCount());
        detail.startActivity(followers);
    }
}
