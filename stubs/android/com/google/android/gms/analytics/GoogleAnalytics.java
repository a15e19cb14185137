// Stand-in for Google Play services' com.google.android.gms.analytics.GoogleAnalytics: makes trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** The tracking id would come from the tracker's XML configuration resource; it is not read here. */
    public Tracker newTracker(int configResId) {
        return new Tracker(null);
    }
}
