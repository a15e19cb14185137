/*
 * Fetches the next page of recent updates for a DealList and appends it to the list the adapter
 * already shows. The caller supplies the request JSON and the next-page URL. Construction
 * immediately shows a "Loading..." snackbar, and onPostExecute clears dealList.loadingMore on
 * every outcome.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.RecentUpdates;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class LoadMoreTask extends AsyncTask<String, Object, String> {

    final DealList dealList;
    String result ;
    String userJson, url;
    private List<Recent> recentUpdates;

    public LoadMoreTask(DealList dealList, String userJson, String url) {
        this.dealList = dealList;
        this.userJson = userJson;
        this.url = url;
        Snackbar.make(dealList.mainLayout, "Loading...", Snackbar.LENGTH_LONG).show();
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String doInBackground(String... params) {

        Log.d(getClass().getName(), "user json============  " + userJson + "and url is=========" + url);
        try {
            result = ApiClient.postEncrypted(url, userJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        dealList.loadingMore = false;
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "load more expert data=======" + result);
        // Only code "200" appends items; a null parse or any other code leaves the list as it was,
        // but the adapter is still notified.
        if (serverResponse != null) {
            if ("200".equals(serverResponse.getCode())) {
                RecentUpdates recent_list = serverResponse.getData().getRecentUpdates();
                // nextUrl is overwritten with the reply's value, so each loaded page points to the
                // one after it.
                dealList.nextUrl = recent_list.getNextUrl();
                recentUpdates = recent_list.getRecentUpdateResObj();
                for (int i = 0; i < recentUpdates.size(); i++)
                    dealList.recentList.add(recentUpdates.get(i));
            }
        }
        // The adapter must already exist, because it is notified even when nothing was added.
        dealList.recentAdapter.notifyDataSetChanged();
    }
}
