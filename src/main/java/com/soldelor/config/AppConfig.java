package com.soldelor.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Build switches and the Google Places details URL.
 */
public class AppConfig {
    /** Debug logging and debug-only aids (all four names are read by the code). */
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean debugMode = false;
    public static boolean debugEnabled = false;
    /** Google Analytics trackers are made only when this is set. */
    public static boolean ANALYTICS_ENABLED = true;

    /** Google Places details request for the place id (same service and key as the autocomplete in LeadForm). */
    public static String buildPlaceUrl(String placeId) throws UnsupportedEncodingException {
        return "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                + URLEncoder.encode(placeId, "UTF-8") + "&key=YOUR_API_KEY";
    }
}
