package com.soldelor.app.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out side by side, one screen wide each, and scrolls between them on request
 * (the lead form moves on only through its buttons, after a page validates, so there is no swipe).
 * The current screen changes at once and the listener hears of it; the scroll then animates.
 */
public class HorizontalPager extends ViewGroup {

    /** Time to scroll one full screen width when no duration is given. */
    private static final int SCREEN_SCROLL_MILLIS = 500;

    private final Scroller scroller;
    private int currentScreen;
    private PageIndexListener screenSwitchListener;

    public HorizontalPager(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public HorizontalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public HorizontalPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void setOnScreenSwitchListener(PageIndexListener listener) {
        screenSwitchListener = listener;
    }

    /**
     * Scrolls to screen whichScreen (clamped to the children).
     *
     * @param duration scroll time in ms; negative scales {@link #SCREEN_SCROLL_MILLIS} by the distance
     */
    public void scrollToScreen(int whichScreen, int duration) {
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int width = getWidth();
        if (width > 0) {
            int delta = whichScreen * width - getScrollX();
            int time = duration >= 0 ? duration : Math.abs(delta) * SCREEN_SCROLL_MILLIS / width;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.startScroll(getScrollX(), 0, delta, 0, time);
            invalidate();
        }
        if (whichScreen != currentScreen) {
            currentScreen = whichScreen;
            if (screenSwitchListener != null) {
                screenSwitchListener.onPageChanged(whichScreen);
            }
        }
    }

    /** Same as {@link #scrollToScreen(int, int)}. */
    public void snapToScreen(int whichScreen, int duration) {
        scrollToScreen(whichScreen, duration);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, heightMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
        if (scroller.isFinished()) {
            scrollTo(currentScreen * width, 0);
        }
    }
}
