package com.soldelor.net;

import com.soldelor.app.bean.GoogleBizDetails;

import java.util.Vector;

/**
 * The Google Places details last fetched (BizDetailsFetcher), for GoogleBusinessScreen.
 */
public class BizDetailsStore {
    private static final Vector<GoogleBizDetails> bizDetails = new Vector<GoogleBizDetails>();

    public static Vector<GoogleBizDetails> getBizDetails() {
        return bizDetails;
    }
}
