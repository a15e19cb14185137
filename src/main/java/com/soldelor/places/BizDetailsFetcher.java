/*
 * Reads the whole response at the given url as UTF-8 text, parses it as a JSON object and turns
 * its result member into one GoogleBizDetails in the shared BizDetailsStore vector. The store is
 * emptied first, so after a failed read, a parse error or a response without result it holds
 * nothing. The result object is reshaped in place before Gson maps it, so the bean sees flat
 * fields.
 */
package com.soldelor.places;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.media.GsonHolder;
import com.soldelor.net.BizDetailsStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import co.soldelor.android.GoogleBusinessScreen;

/**
 * Fetches a place's details from the Google Places details service into BizDetailsStore.
 * Blocking network read: call it off the UI thread.
 */
public class BizDetailsFetcher {

    public static void fetchBizDetails(GoogleBusinessScreen screen, String url) throws IOException {
        Vector<GoogleBizDetails> store = BizDetailsStore.getBizDetails();
        store.clear();
        URLConnection connection = new URL(url).openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        StringBuilder body = new StringBuilder();
        String line;
        try {
            // Lines are joined without separators; JSON treats line breaks as whitespace, so
            // parsing is unaffected.
            while ((line = in.readLine()) != null) {
                body.append(line);
            }
        } finally {
            in.close();
        }
        JsonObject response = JsonParser.parseString(body.toString()).getAsJsonObject();
        if (!response.has("result")) {
            Log.d("BizDetailsFetcher", "no place details, status " + response.get("status"));
            return;
        }
        // The bean's fields are the service's names, except lat/lng, which sit under geometry.location.
        JsonObject result = response.getAsJsonObject("result");
        if (result.has("geometry")) {
            JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
            result.addProperty("lat", location.get("lat").getAsString());
            result.addProperty("lng", location.get("lng").getAsString());
            result.remove("geometry");
        }
        // getAsJsonArray gives null when photos is absent, which the check below handles; only the
        // first photo's reference is kept, moved to a top-level photo_reference member.
        JsonArray photos = result.getAsJsonArray("photos");
        result.remove("photos");
        if (photos != null && photos.size() > 0) {
            result.add("photo_reference", photos.get(0).getAsJsonObject().get("photo_reference"));
        }
        store.add(GsonHolder.getGson().fromJson(result, GoogleBizDetails.class));
    }
}
