/*
 * Fetches the next page of home deals and appends it to the list already shown.
 * HomeDealScrollListener supplies the request JSON and the full URL. The constructor shows a
 * loading snackbar right away, and fetchMoreDeals sends the request in the background. appendDeals
 * then clears loadingMore, stores the following page's URL, appends the new deals to screen.deals
 * and notifies the adapter.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.DealObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class LoadMoreDealsTask extends AsyncTask {
    final HomeDealScreen screen;
    String result;
    String url;
    String requestJson;
    private List<Recent> deals;

    public LoadMoreDealsTask(HomeDealScreen screen, String requestJson, String url) {
        this.screen=screen;
        this.requestJson = requestJson;
        this.url = url;
        // The snackbar appears when the task is constructed, on the caller's thread, not in
        // onPreExecute.
        Snackbar.make(screen.mainLayout, "Loading...", Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchMoreDeals((String[]) params);
    }

    protected String fetchMoreDeals(String... values) {
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "user json============  " + requestJson + "and url is=========" + url);
        }
        try {
            // On failure result stays null. Gson parses that as null, so appendDeals handles it
            // like any non-success reply.
            result = ApiClient.postEncrypted(url, requestJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        appendDeals((String) result);
    }

    protected void appendDeals(String result) {
        super.onPostExecute(result);
        // Cleared before parsing, so a failed page still lets the next scroll request it again.
        screen.loadingMore = false;
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "load more expert data=======" + result);
        }
        if (serverResponse == null || !"200".equals(serverResponse.getCode())) {

        } else {
            Data data = serverResponse.getData();
            DealObj dealObj = data != null ? data.getDealList() : null;
            // A reply with no deal block sets nextUrl to null, which stops further paging from the
            // scroll listener.
            screen.nextUrl = dealObj != null ? dealObj.getNextURL() : null;
            deals = dealObj != null ? dealObj.getDealResObject() : null;
            // New deals go into screen.deals, the list DealListTask passed to the current adapter.
            for (int i = 0; deals != null && i < deals.size(); i++)
                screen.deals.add(deals.get(i));

        }

        // The adapter is notified even when nothing was added.
        screen.dealAdapter.notifyDataSetChanged();
    }
}
