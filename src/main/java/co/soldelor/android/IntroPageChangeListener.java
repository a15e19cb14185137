/*
 * Watches the intro ViewPager. When scrolling settles on a page different from
 * IntroScreen.currentPage, it records the new page and builds fade-out and fade-in animations
 * bound to FadeOutListener and FadeInListener.
 */
package co.soldelor.android;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener{

    final IntroScreen activity;

    IntroPageChangeListener(IntroScreen activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Both the idle and settling states count, so a change is seen as soon as the pager starts
        // snapping, as after a fling. Comparing with currentPage handles each new page once, even
        // though both states fire.
        if ((state == ViewPager.SCROLL_STATE_IDLE
                || state == ViewPager.SCROLL_STATE_SETTLING)
                && activity.currentPage != activity.pager.getCurrentItem()) {
            activity.currentPage = activity.pager.getCurrentItem();

            Animation fadeOutAnimation = AnimationUtils.loadAnimation(
                    activity, R.anim.icon_anim_fade_out);
            fadeOutAnimation
                    .setAnimationListener(new FadeOutListener(IntroPageChangeListener.this));

            Animation fadeInAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.icon_anim_fade_in);
            fadeInAnimation
                    .setAnimationListener(new FadeInListener(IntroPageChangeListener.this));
        }
    }
}
