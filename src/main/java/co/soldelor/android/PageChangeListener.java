/*
 * Reports a screen view to the analytics tracker whenever the main pager selects a page; the
 * scroll callbacks do nothing.
 */
package co.soldelor.android;

import android.support.v4.view.ViewPager;

/**
 * Listener for page change; reports the selected screen.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity owner;

    PageChangeListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        if(arg0 == 0){
            owner.analyticsTracker.trackScreen("ExpertScreen", null, null);
        }else if(arg0 == 1){
            owner.analyticsTracker.trackScreen("NearByScreen", null, null);
        }else {
            owner.analyticsTracker.trackScreen("ConversationScreen", null, null);
        }
    }
}
