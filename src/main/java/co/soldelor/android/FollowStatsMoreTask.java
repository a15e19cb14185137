/*
 * Fetches the next page of follow statistics and appends it to FollowStatsScreen's adapter. The
 * background step posts the request body to the nextUrl given at construction, stores the
 * following page's URL on the screen and returns the page's wallets. The UI step hides the footer
 * and spinner, clears the loading flag and adds the rows. The failed flag tells a failed fetch
 * apart from an empty page.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.ShareWallet;
import com.soldelor.app.bean.StatsPoint;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class FollowStatsMoreTask extends AsyncTask<String, Void, List<ShareWallet>> {

    final FollowStatsScreen activity;
    String requestBody;
    String nextUrl;
    String responseBody;
    List<ShareWallet> wallets;
    private boolean failed;

    @Override
    protected List<ShareWallet> doInBackground(String... params) {
        return fetchMore(params);
    }

    @Override
    protected void onPostExecute(List<ShareWallet> result) {
        appendWallets(result);
    }

    public FollowStatsMoreTask(FollowStatsScreen followStatsScreen, String requestBody, String nextUrl) {
        this.activity = followStatsScreen;
        this.requestBody = requestBody;
        this.nextUrl = nextUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected List<ShareWallet> fetchMore(String... params) {
        try {
            responseBody = ApiClient.postEncrypted(nextUrl, requestBody);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "load more ==========" + responseBody);
            }
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
            Data data = serverResponse.getData();
            StatsPoint statsPoint = data.getStatsPoint();
            // nextUrl is written here, on the background thread, before the wallets are read; a
            // null next URL ends paging in FollowStatsScrollListener.
            activity.nextUrl = statsPoint.getNextURL();

            wallets = statsPoint.getShareWallet();
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
        }


        // wallets is null when the post or parse throws.
        return wallets;
    }

    protected void appendWallets(List<ShareWallet> result) {
        super.onPostExecute(result);

        activity.footerView.setVisibility(View.GONE);
        activity.loadMoreProgress.setVisibility(View.GONE);
        activity.isLoading = false;
        // Rows are appended only if an adapter exists; if the first load created none, this page
        // is dropped.
        if (result != null && result.size() > 0) {

            if (activity.adapter != null) {
                for (ShareWallet wallet : result) {
                    activity.adapter.add(wallet);
                }
            }

        } else if (!failed) {
            // An empty page removes the list's footer view.
            activity.listView.setFootView(null);
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }

    }
}
