/*
 * Fetches the recent updates for a DealList's business and shows them either in its RecyclerView
 * or, when there are none, in the empty layout. onPreExecute can show a progress dialog, and
 * doInBackground posts the request and returns the raw reply. onPostExecute runs on the UI thread:
 * it parses the reply, stores the paging URL and the list on the DealList, and rebuilds the
 * adapter. The swipe-refresh spinner is stopped on every outcome, and any progress dialog that is
 * showing is dismissed.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.RecentListAdapter;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.RecentUpdates;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class DealListUpdatesTask extends AsyncTask<String, Void, String> {

    final DealList dealList;
    ProgressDialog progressDialog;
    /**
     * When false, progressDialog stays null and the null check in onPostExecute skips dismissing
     * it.
     */
    boolean showProgress = false;

    DealListUpdatesTask(DealList dealList, boolean showProgress) {
        this.dealList = dealList;
        this.showProgress = showProgress;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            progressDialog = AppUtils.createProgressDialog(dealList, "Please wait...");
    }

    protected String doInBackground(String... params) {
        String result = null;
        String url = "https://backend.example/api/rest/1_42_1";
        //create json string with attributes values
        GetRecent getRecent = new GetRecent();
        // The business is identified through dealList.businessId, and the userId, token and
        // deviceId stored in preferences go with it.
        getRecent.setbId(dealList.businessId);
        getRecent.setVersion(ApplicationLoader.getVersionName());
        getRecent.setUserId(dealList.preferences.getString("userId", null));
        getRecent.setToken(dealList.preferences.getString("token", null));
        getRecent.setDeviceId(dealList.preferences.getString("deviceId", null));
        //get json string
        String userJson = GsonHolder.getGson().toJson(getRecent);
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "userJson============ " + userJson);
        }
        try {
            result = ApiClient.postEncrypted(url, userJson);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "url ============" + url + "and response =========" + result);
            }
        } catch (Exception e) {
            // A failed post leaves result null; if parsing then yields no object, onPostExecute
            // shows the server error toast.
            e.printStackTrace();
        }
        return result;
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The spinner is stopped before parsing, so it ends even when the reply is missing or
        // rejected.
        dealList.swipeRefresh.setRefreshing(false);
        RecentUpdates recentUpdates;
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "updates data========" + result);
        if (serverResponse != null) {
            // Code "200" replaces nextUrl and recentList outright, so pages appended earlier by
            // LoadMoreTask are dropped and paging restarts from the new nextUrl.
            if ("200".equals(serverResponse.getCode())) {
                recentUpdates = serverResponse.getData().getRecentUpdates();
                dealList.nextUrl = recentUpdates.getNextUrl();
                dealList.recentList = recentUpdates.getRecentUpdateResObj();
                // A null or empty list hides the list and refresh views and shows the empty layout
                // instead of building an adapter.
                if (dealList.recentList != null && dealList.recentList.size() > 0) {
                    // A new adapter is built on each successful load and given the stored media
                    // base URL.
                    dealList.recentAdapter = new RecentListAdapter(dealList
                            , dealList.recentList, dealList.preferences.getString("media_base_url", null));
                    dealList.recyclerView.setVisibility(View.VISIBLE);
                    dealList.swipeRefresh.setVisibility(View.VISIBLE);
                    dealList.emptyLayout.setVisibility(View.GONE);
                    dealList.recyclerView.setAdapter(dealList.recentAdapter);
                    dealList.recyclerView.getAdapter().notifyItemRangeChanged(0, dealList.recentList.size() - 1);
                    dealList.recyclerView.getLayoutManager().requestLayout();
                    dealList.recyclerView.requestLayout();
                    dealList.recyclerView.scrollToPosition(0);
                } else {
                    dealList.recyclerView.setVisibility(View.GONE);
                    dealList.swipeRefresh.setVisibility(View.GONE);
                    dealList.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else if ("201".equals(serverResponse.getCode())) {
                Toast.makeText(dealList
                        , serverResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(dealList
                    , "Error in getting data from server!!!", Toast.LENGTH_SHORT).show();
    }
}
