/*
 * Posts the constructor's request body on a background thread and returns the code field of the
 * parsed reply as the task result. The task overrides no onPostExecute, so the code reaches
 * callers only through the AsyncTask result.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class StatusCheckTask extends AsyncTask<String, Integer, String> {
    String response;

    final ChatListFragment1 fragment;

    String requestBody;

    String statusCode;

    @Override
    protected String doInBackground(String... params) {
        return fetchStatus(params);
    }

    public StatusCheckTask(ChatListFragment1 fragment, String requestBody) {
        this.fragment = fragment;

        this.requestBody = requestBody;
    }

    protected String fetchStatus(String... params) {
        if (AppConfig.debug) {
            Log.d(getClass().getName(), "request stats----------" + requestBody);
        }
        try {
            String url = "https://auth.bizchat.example/service/rest/DC_1";
            response = ApiClient.postEncrypted(url, requestBody);
            if (AppConfig.debug) {
                Log.d(getClass().getName(), "response stats----------" + response);
            }

            ServerResponse serverResponse = GsonHolder.getGson().fromJson(response, ServerResponse.class);
            // A failed post, or a null parse result whose getCode call throws, lands in the catch
            // block, which leaves statusCode at its previous value, null on a first run.
            statusCode = serverResponse.getCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }
}
