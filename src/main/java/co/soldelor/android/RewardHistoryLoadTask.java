/*
 * Loads the first page of reward history and sets up the history screen from it. onPreExecute
 * shows the progress bar, doInBackground posts the session request body and keeps the parsed
 * response and its code, and onPostExecute branches on that code. A successful load with items
 * builds the adapter that RewardHistoryLoadMoreTask later appends to, and stores the paging state
 * that RewardHistoryScrollListener checks.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.WalletHistoryAdapter;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.RedeemedHistory;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.WalletHistory;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

class RewardHistoryLoadTask extends AsyncTask<String, Void, String>{

    final RewardHistoryScreen screen;
    String responseJson,code,userJson;
    ServerResponse response;

    public RewardHistoryLoadTask(RewardHistoryScreen screen, String json) {
        this.screen = screen;
        this.userJson = json;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        screen.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        String postUrl = "https://auth.service.example/app/rest/1_26";

        if (AppConfig.DEBUG) {
            // the request carries the session token, so its content is not logged
            Log.d(getClass().getName(), "userJson for history=========[hidden]");
        }
        try {
            responseJson = ApiClient.postEncrypted(postUrl, userJson);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "wallet history  data=========" + responseJson);
            }
            response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);

            code = response.getCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null on any failure. onPostExecute then hides the progress views and shows a
        // load error message.
        return code;
    }

    @Override
    protected  void onPostExecute(String result ){
        screen.progressBar.setVisibility(View.GONE);
        // The load-more footer is hidden as well, so no spinner stays visible once the first page
        // is in.
        screen.footerView.setVisibility(View.GONE);
        if("200".equals(result)) {
            Data data = response.getData();
            RedeemedHistory history = data.getWalletHistory();
            // A header from the data is shown above the list; without one the text keeps its
            // earlier state.
            if(data.getHeader() != null){
                screen.rewardText.setVisibility(View.VISIBLE);
                screen.rewardText.setText(data.getHeader());
            }
            List<WalletHistory> historyItems = history.getWalletInfoList();

                // Load-more reads these values: isLoading must be false and nextPageUrl must hold
                // the next link before a further page is requested.
                screen.isLoading=false;
                screen.nextPageUrl = history.getNextURL();


            // The list is filled only when there are items and the data type is "1"; for example,
            // two items with type "2" take the else branch and show the message instead.
            if(historyItems.size() > 0 && "1".equalsIgnoreCase(response.getData().getType())) {
                screen.emptyLayout.setVisibility(View.VISIBLE);
                screen.historyAdapter = new WalletHistoryAdapter(screen.activity, R.layout.new_history_ui, historyItems, history.getMediaBaseUrl());

                screen.historyList.setAdapter(screen.historyAdapter);
            }else{
                // This case hides the list and shows the text layout, with the server's history
                // message when it sends one.
                screen.historyList.setVisibility(View.GONE);
                screen.emptyLayout.setVisibility(View.GONE);
                screen.textLayout.setVisibility(View.VISIBLE);
                if(response.getData().getHistoryMessage() != null){
                    screen.emptyText.setText(response.getData().getHistoryMessage());
                }
            }

        }else if("201".equalsIgnoreCase(result)){
            // Code 201 shows the server's own message text.
            Toast.makeText(screen.activity, ""+response.getMessage(), Toast.LENGTH_SHORT).show();

        }else if(result == null){
            // Any other non-null code leaves the screen without a message.
            Toast.makeText(screen.activity, "Unable to load history. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
