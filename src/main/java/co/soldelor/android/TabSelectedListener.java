/*
 * Keeps the main screen in step with its tabs. Each of the three tab positions selects the
 * matching pager page and reports that screen to analytics. The floating action button is shown
 * only on the second tab.
 */
package co.soldelor.android;

import android.support.design.widget.TabLayout;
import android.view.View;

/**
 * Listener for tab selection.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity owner;

    TabSelectedListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions outside 0 to 2 match no case and change nothing.
        switch (tab.getPosition()) {
            case 0:
                owner.fab.setVisibility(View.GONE);
                owner.analyticsTracker.trackScreen("ExpertScreen", null, null);
                owner.viewPager.setCurrentItem(0);
                break;
            case 1:
                owner.fab.setVisibility(View.VISIBLE);
                owner.analyticsTracker.trackScreen("NearByScreen", null, null);
                owner.viewPager.setCurrentItem(1);
                break;
            case 2:
                owner.fab.setVisibility(View.GONE);
                owner.analyticsTracker.trackScreen("ConversationScreen", null, null);
                owner.viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Reselecting or leaving a tab does nothing, since both remaining callbacks are empty.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
