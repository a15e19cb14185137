package com.soldelor.app.UI;

/**
 * Told by {@link HorizontalPager} which screen it moved to (zero-based).
 */
public interface PageIndexListener {
    void onPageChanged(int position);
}
