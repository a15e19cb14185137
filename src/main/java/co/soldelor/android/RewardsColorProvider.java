/*
 * Supplies the same fixed color for whatever position is asked, holding the Rewards instance it
 * was created with.
 */
package co.soldelor.android;

import com.soldelor.app.UI.ColorProvider;

class RewardsColorProvider implements ColorProvider
{
    final Rewards rewards;

    RewardsColorProvider(Rewards paramRewards)
    {
        this.rewards = paramRewards;
    }

    @Override
    public int getColor(int paramInt)
    {
        // opaque red for every position
        return -65536;
    }

}
