package co.soldelor.android;

import android.view.animation.Animation;

/**
 * Listener of the intro icon's fade-in animation; the intro pages change without further steps.
 */
class FadeInListener implements Animation.AnimationListener {

    final IntroPageChangeListener listener;

    FadeInListener(IntroPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
