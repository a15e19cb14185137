/*
 * Supplies the rewards pager with fragments and titles. The title array and page count are fixed
 * at construction, and each position builds a new screen when the pager asks for it.
 */
package co.soldelor.android;

class RewardsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    final Rewards rewards;
    CharSequence[] titles;
    int count;

    public RewardsPagerAdapter(Rewards rewards, android.support.v4.app.FragmentManager fm,
                               CharSequence[] mtitles, int mcount) {
        super(fm);
        this.rewards = rewards;
        this.titles = mtitles;
        this.count = mcount;
    }

    // First page shows the rewards, every other page the reward history
    @Override
    public android.support.v4.app.Fragment getItem(int position) {

        android.support.v4.app.Fragment fragment;
        if (position == 0) {
            fragment = new RewardsScreen();

        } else {
            fragment = new RewardHistoryScreen();
        }


        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes titles holds at least count entries, since any position up to count minus one is
        // looked up directly.
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }

}
