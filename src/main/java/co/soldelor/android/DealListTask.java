/*
 * Loads the first page of deals for the home deal screen and renders it. onPreExecute can show a
 * progress dialog. fetchDeals builds a GetRecent request from saved preferences and the screen's
 * location and sends it through ApiClient.postEncrypted. showDeals parses the reply, stores the
 * next-page URL and the deal list on the screen, and switches between the list and the empty
 * layout. The screen's nextUrl, deals and dealAdapter fields are then read by
 * HomeDealScrollListener and LoadMoreDealsTask to page onward.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.adapters.DealAdapter;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.DealObj;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class DealListTask extends AsyncTask {
    final HomeDealScreen screen;
    ProgressDialog progressDialog;
    /**
     * Set only by the constructor. False leaves progressDialog null, so showDeals skips the
     * dismiss; HomeDealRefreshListener passes false.
     */
    boolean showProgress=false;

    DealListTask(HomeDealScreen screen, boolean showProgress) {
        this.screen=screen;
        this.showProgress=showProgress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            progressDialog = AppUtils.createProgressDialog(screen, "Please wait...");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Callers pass an empty String array, so the cast holds, and fetchDeals never reads the
        // values.
        return fetchDeals((String[]) params);
    }

    protected String fetchDeals(String... values) {
        String res = null;

        GetRecent deal = new GetRecent();
        deal.setVersion(ApplicationLoader.getAppVersion());

        deal.setUserId(screen.prefs.getString("userId", null));
        // A location already known to the screen is used first. Otherwise the coordinates last
        // saved in preferences are sent, with fixed defaults when none were saved.
        if (screen.location != null) {
            deal.setLat("" + screen.location.getLat());
            deal.setLon("" + screen.location.getLng());
        } else {
            deal.setLat(screen.prefs.getString("currentLat", "28.613889"));
            deal.setLon(screen.prefs.getString("currentLng", "77.208889"));
        }
        deal.setToken(screen.prefs.getString("token", null));
        deal.setDeviceId(screen.prefs.getString("deviceId", null));
        String userJson = GsonHolder.getGson().toJson(deal);
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "userJson============ " + userJson);
        }
        try {

            // Any failure is printed and leaves res null. Gson parses null as null, so showDeals
            // reports it as a server error.
            res = ApiClient.postEncrypted("https://api.example/service/rest/1_70", userJson);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "url ============https://api.example/service/rest/1_70and response =========" + res);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }

    @Override
    protected void onPostExecute(Object result) {
        showDeals((String) result);
    }

    protected void showDeals(String result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The swipe spinner is stopped for every result, whether or not the reply parses.
        screen.swipeRefresh.setRefreshing(false);
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "updates data========" + result);
        }
        if (serverResponse != null) {
            // Code "200" replaces the list and "201" shows the server's message. Any other code
            // leaves the screen as it was.
            if ("200".equals(serverResponse.getCode())) {
                Data dealData = serverResponse.getData();
                DealObj dealsList = dealData != null ? dealData.getDealList() : null;
                screen.nextUrl = dealsList != null ? dealsList.getNextURL() : null;
                screen.deals = dealsList != null ? dealsList.getDealResObject() : null;

                // Each successful load builds a fresh adapter over the new list instead of
                // appending. A refresh therefore drops any pages LoadMoreDealsTask added to the
                // old list.
                if (screen.deals != null && screen.deals.size() > 0) {
                    screen.dealAdapter = null;
                    screen.dealAdapter = new DealAdapter(screen, screen.deals, screen.prefs.getString("media_base_url", null));
                    screen.recyclerView.setVisibility(View.VISIBLE);
                    screen.swipeRefresh.setVisibility(View.VISIBLE);
                    screen.emptyLayout.setVisibility(View.GONE);
                    screen.recyclerView.setAdapter(screen.dealAdapter);
                    screen.recyclerView.getAdapter().notifyItemRangeChanged( 0, screen.deals.size() - 1);
                    screen.recyclerView.getLayoutManager().requestLayout();
                    screen.recyclerView.requestLayout();
                    screen.recyclerView.scrollToPosition( 0);
                    screen.dealAdapter.notifyItemRangeInserted(1,screen.deals.size());
                } else {
                    screen.recyclerView.setVisibility(View.GONE);
                    screen.swipeRefresh.setVisibility(View.GONE);
                    screen.emptyLayout.setVisibility(View.VISIBLE);
                }

            } else if ("201".equals(serverResponse.getCode())) {
                screen.showMessage(serverResponse.getMessage());

            }
        } else {
            screen.showMessage("Error in getting data from server!!!");

        }
    }
}
