package com.soldelor.app.UI;

/**
 * Tab colorizer of {@link SlidingTabLayout}: the indicator colour for a tab position.
 */
public interface ColorProvider {
    int getColor(int position);
}
