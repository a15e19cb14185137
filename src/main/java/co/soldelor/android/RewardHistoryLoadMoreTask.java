/*
 * Fetches one further page of reward history in the background and appends it to the history list.
 * doInBackground posts the request to the given next-page URL, takes the item list and stores the
 * following page's link on the screen; onPostExecute then hides the footer spinner, clears
 * isLoading and adds the items to the existing adapter. failed records whether an exception
 * occurred, which decides whether the footer is kept.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.RedeemedHistory;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.WalletHistory;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

public class RewardHistoryLoadMoreTask extends AsyncTask<String, Void, List<WalletHistory>>{

    final RewardHistoryScreen screen;
    String responseJson,requestData,requestUrl;
    List<WalletHistory> historyItems;
    boolean failed;

    public RewardHistoryLoadMoreTask(RewardHistoryScreen screen,String requestData,String requestUrl) {
        this.screen = screen;
        this.requestData = requestData;
        this.requestUrl = requestUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<WalletHistory> doInBackground(String... params) {

        try {
            responseJson = ApiClient.postEncrypted(requestUrl, requestData);
            if (AppConfig.DEBUG) {
                Log.d(this.getClass().getName(),"response of loadmore history====="+responseJson);
            }
            ServerResponse response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);

            // A null response, null data or null history throws here. In that case historyItems
            // stays null and nextPageUrl keeps its previous link.
            Data historyData = response.getData();
            RedeemedHistory history = historyData.getWalletHistory();
            historyItems = history.getWalletInfoList();

                // Written from the background thread; a null link makes
                // RewardHistoryScrollListener stop asking for pages.
                screen.nextPageUrl = history.getNextURL();


        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }

        return historyItems;
    }

    @Override
    protected  void onPostExecute(List<WalletHistory> result){
        super.onPostExecute(result);
        screen.footerView.setVisibility(View.GONE);
        screen.footerProgress.setVisibility(View.GONE);
        // Cleared on every outcome so the next scroll to the footer can start another request.
        screen.isLoading=false;
        if(result!=null && result.size()>0) {
            // Items are only added when the first load created an adapter; otherwise the page is
            // not shown.
            if(screen.historyAdapter != null) {
                for (WalletHistory history : result) {
                    screen.historyAdapter.add(history);
                }
            }

        }else if(!failed)
        {
            // An empty page removes the footer, ending load-more; a failed one keeps it for a retry.
            screen.historyList.setFootView(null);
        }
        if(screen.historyAdapter != null) {
            screen.historyAdapter.notifyDataSetChanged();
        }


    }



}
