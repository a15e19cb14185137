/*
 * Sends a follow or unfollow request to the server in the background, where the whole JSON request
 * body arrives through the constructor's url argument. doInBackground posts that body to a fixed
 * endpoint, and onPostExecute then parses the reply on the UI thread. Nothing in the card or the
 * adapter is changed from the reply.
 */
package com.soldelor.adapters;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Async task for follow / unfollow the business
 */
class BizCardFollowTask extends AsyncTask<String, Void, String> {

    String response;

    final BizCardAdapter adapter;

    String url;

    @Override
    protected String doInBackground(String... params) {
        // The execute arguments are not read by postRequest, so callers pass an empty array.
        return postRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onResponse(result);
    }

    public BizCardFollowTask(BizCardAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    protected String postRequest(String... params) {
        try {
            // making post request
            response = ApiClient.postEncrypted("https://api.example/rest/1_9", url);
            if (AppConfig.debugMode) {
                Log.d(getClass().getName(),
                        "server response of follow task==========" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    protected void onResponse(String result) {
        super.onPostExecute(result);
        String responseCode = null;
        // Parses the stored response field, which holds the same value as result. Gson returns
        // null for a null string, so a failed request never reaches the code check.
        ServerResponse responseFromServer = GsonHolder.getGson().fromJson(
                response, ServerResponse.class);
        if (responseFromServer != null) {
            responseCode = responseFromServer.getCode();
            if ("200".equals(responseCode)) {
                ;
            }

        }

    }

}
