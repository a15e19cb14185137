/*
 * Opens the redeem options screen when the rewards footer's redeem button is tapped, first logging
 * an analytics event and passing the screen's current total points as the "total" extra.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class RedeemButtonClickListener implements View.OnClickListener
{
    final RewardsScreen rewardsScreen;

    RedeemButtonClickListener(RewardsScreen rewardsScreen)
    {
        this.rewardsScreen = rewardsScreen;
    }

    public void onClick(View v)
    {
        rewardsScreen.tracker.trackEvent("CurrentReward", "button_pressed", "RedeemOption Screen", null, null);

        Intent intent = new Intent(this.rewardsScreen.getActivity(), RedeemOptionScreen.class);
        intent.putExtra("total", this.rewardsScreen.totalPoints);
        this.rewardsScreen.startActivity(intent);
    }
}
