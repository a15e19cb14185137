/*
 * Click handler on FollowStatsScreen that starts DealScreen with an empty intent, passing no
 * extras and expecting no result back.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class FollowStatsDealClickListener implements View.OnClickListener {
    final FollowStatsScreen activity;

    FollowStatsDealClickListener(FollowStatsScreen followStatsScreen) {
        this.activity = followStatsScreen;
    }

    @Override
    public void onClick(View v) {
        Intent dealIntent = new Intent(activity,DealScreen.class);
        activity.startActivity(dealIntent);
    }
}
