/*
 * Sends a follow or unfollow request body to the server on a background thread through
 * ApiClient.postEncrypted. It then parses the reply as a ServerResponse on the main thread.
 */
package com.soldelor.adapters;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.config.AppConfig;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class FollowTask extends AsyncTask {
    String body;
    String response;
    final BizListAdapter owner;
    public FollowTask(BizListAdapter owner,String body) {
    	this.owner=owner;
        this.body=body;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Object[] params) {
        try {
            // Any exception is caught and printed, and response stays null.
            response= ApiClient.postEncrypted("https://api.example/service/rest/1_9",body);
            if (AppConfig.debugMode) Log.d(getClass().getName(), "server response of follow task=========="+response);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The same string reaches onPostExecute as o, though that method reads the field.
        return response;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Gson returns null for a null string, so a failed request makes the code check below
        // fail.
        ServerResponse serverResponse= GsonHolder.getGson().fromJson(response,ServerResponse.class);
        if(serverResponse!=null&&"200".equals(serverResponse.getCode())) {

        }
    }
}
