package com.soldelor.media;

import com.soldelor.analytics.AnalyticsTracker;

import co.soldelor.android.ApplicationLoader;

/**
 * Tracks list scrolling: the list's tag names what was scrolled; an untagged list is not tracked.
 */
public class Tracker {

    public static void track(Object tag) {
        if (tag != null) {
            new AnalyticsTracker(ApplicationLoader.appContext).trackEvent("List", "scrolled", String.valueOf(tag), null, null);
        }
    }
}
