package com.soldelor.media;

import com.google.gson.Gson;

/**
 * The one Gson instance the app uses for its JSON.
 */
public class GsonHolder {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
