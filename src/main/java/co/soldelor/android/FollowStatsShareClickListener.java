/*
 * Click handler that starts ShareAppScreen with the integer extra isSharePartner set to 1, the
 * same launch FollowStatsShareAppClickListener performs.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class FollowStatsShareClickListener implements View.OnClickListener {
    final FollowStatsScreen activity;

    FollowStatsShareClickListener(FollowStatsScreen followStatsScreen) {
        this.activity = followStatsScreen;
    }

    @Override
    public void onClick(View v) {
        Intent sharePartnerIntent = new Intent(activity,ShareAppScreen.class);
        sharePartnerIntent.putExtra("isSharePartner", 1);
        activity.startActivity(sharePartnerIntent);
    }
}
