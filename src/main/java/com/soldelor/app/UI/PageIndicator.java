/*
 * Holds the pager link and the selected index for the drawing subclasses. setViewPager registers
 * this view as the pager's page-change listener and reads its current item. onPageSelected updates
 * currentPage and redraws, and pageCount() reads the adapter's count each time it is called.
 */
package com.soldelor.app.UI;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that shows which page of a ViewPager is current; subclasses draw the marks.
 */
public abstract class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    int currentPage;

    PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        // Detaching from the previous pager leaves only one pager driving this view; view must not
        // be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
