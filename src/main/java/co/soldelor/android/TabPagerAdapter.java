package co.soldelor.android;

class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    CharSequence titles[];
    int count;
    final LeadRequestScreen screen;


    // Build a Constructor and assign the passed Values to appropriate values in the class
    public TabPagerAdapter(LeadRequestScreen aSelf ,android.support.v4.app.FragmentManager fm, CharSequence mTitles[], int mCount) {
        super(fm);
        screen = aSelf;
        this.titles = mTitles;
        this.count = mCount;

    }

    /**
     * Position 0 gets a new OngoingLeadRequestFragment, and every other position gets a new
     * LeadRequestFragment.
     */
    @Override
    public android.support.v4.app.Fragment getItem(int position) {
            if(position == 0)
                return new OngoingLeadRequestFragment();
            else
                return new LeadRequestFragment();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least count entries, or this indexing throws.
        return titles[position];
    }


    @Override
    public int getCount() {
        return count;
    }
}
