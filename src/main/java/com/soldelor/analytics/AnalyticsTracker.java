package com.soldelor.analytics;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.TrackerType;

/**
 * Sends screen views and events to the app's Google Analytics tracker (ApplicationLoader.getTracker).
 * Nothing is sent while analytics is off (no tracker).
 */
public class AnalyticsTracker {
    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    private Tracker tracker() {
        Context app = context.getApplicationContext();
        return app instanceof ApplicationLoader ? ((ApplicationLoader) app).getTracker(TrackerType.APP_TRACKER) : null;
    }

    /** A screen view; params are extra hit parameters (may be null). */
    public void trackScreen(String screenName, Long value, Map<String, String> params) {
        Tracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        addParams(builder, params);
        tracker.send(builder.build());
    }

    /** An event in category (mostly the screen), with action and label; value and params may be null. */
    public void trackEvent(String category, String action, String label, Long value, Map<String, String> params) {
        Tracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label);
        if (value != null) {
            builder.setValue(value);
        }
        addParams(builder, params);
        tracker.send(builder.build());
    }

    public void sendEvent(String category, String action, String label, Long value, Map<String, String> params) {
        trackEvent(category, action, label, value, params);
    }

    public void track(String screenName, Long value, Map<String, String> params) {
        trackScreen(screenName, value, params);
    }

    public void track(String category, String action, String label, Long value, Map<String, String> params) {
        trackEvent(category, action, label, value, params);
    }

    private static void addParams(HitBuilders.HitBuilder<?> builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.set(param.getKey(), param.getValue());
            }
        }
    }
}
