/*
 * Loads the user's wallet for RewardsScreen and fills the screen from it. onPreExecute starts the
 * swipe-refresh spinner, doInBackground posts the session request body and keeps the parsed
 * response and its code, and onPostExecute stops the spinner and acts on the code on the UI
 * thread. Success stores the wallet and its messages on the screen and, when the wallet status is
 * "1", shows the total and the points list.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.PointsAdapter;
import com.soldelor.app.bean.Points;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

class RewardsLoadTask extends AsyncTask<String, Void, String>{

    final RewardsScreen screen;
    String responseJson, code, requestData;
    ServerResponse response;

    public RewardsLoadTask(RewardsScreen screen, String requestData) {
        this.screen = screen;

        this.requestData = requestData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        screen.refreshLayout.setRefreshing(true);
    }

    @Override
    protected String doInBackground(String... params) {
        String postUrl = "https://auth.service.example/app/rest/1_25";

        try {
            responseJson = ApiClient.postEncrypted(postUrl, requestData);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "wallet data of rewards screen========" + responseJson);
            }
            response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);

            code = response.getCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the request or the parsing throws, which leads to the generic error toast.
        return code;
    }

    @Override
    protected  void onPostExecute(String result ){
        screen.refreshLayout.setRefreshing(false);
        if(result != null && "200".equals(result)) {
       screen.wallet = response.getData().getWallet();
         screen.message = screen.wallet.getMessage();
         screen.headerMsg = screen.wallet.gethMsg();
            screen.wallet.getRedeemOpMsg();
           // Also kept in a static field, so the last header is shared by every instance of the
           // screen.
           RewardsScreen.headerMessage = screen.headerMsg;
           screen.helpText.setText(screen.headerMsg);

            // Status "1" fills the totals and the list, "0" hides the list, and any other status
            // changes only the header text.
            if("1".equals(screen.wallet.getStatus())){
            screen.redeemTypes = screen.wallet.getRedeemType();
            List<Points> points = screen.wallet.getPoints();
            screen.redeemable = screen.wallet.getRedeemable();

            screen.totalPoints = screen.wallet.getTotal();
                screen.totalLabel.setText("Total Points");
                if(screen.totalPoints!= null){
                    screen.totalPointsText.setText(screen.totalPoints);
                }

            if(screen.wallet.getRewards() != null){
                screen.rewardsText.setVisibility(View.VISIBLE);
                screen.rewardsText.setText(screen.wallet.getRewards());
            }

                if(points != null) {
                // A new adapter is made on each load, so a refresh replaces the rows;
                // RewardsItemClickListener reads the tapped row from it.
                screen.pointsAdapter = new PointsAdapter(screen.activity, R.layout.reward_item, points);
                screen.pointsList.setAdapter(screen.pointsAdapter);
                screen.pointsList.setVisibility(View.VISIBLE);

            }
            } else if("0".equals(screen.wallet.getStatus())){
            screen.pointsList.setVisibility(View.GONE);

    }

        }else if("1500".equalsIgnoreCase(result)){
            // Code 1500 opens a dialog whose OK button finishes the activity.
            screen.showMessage(response.getMessage());

        }else if("201".equalsIgnoreCase(result)){
            Toast.makeText(screen.activity, ""+response.getMessage(), Toast.LENGTH_SHORT).show();

        }else{
            Toast.makeText(screen.activity,"Error in getting data!!!",Toast.LENGTH_SHORT).show();

        }

    }
}
