/*
 * Loads the first page of redeem options in the background and builds the list for
 * RedeemOptionScreen. onPreExecute shows both progress views, doInBackground posts the prepared
 * request body and keeps the parsed response and its code, and onPostExecute acts on that code on
 * the UI thread. On success it sets the paging state and the adapter that RedeemOptionLoader later
 * appends further pages to.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.RedeemAdapter;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.Wallet;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

class RedeemOptionSubmitTask extends AsyncTask<String, Void, String>{

    String responseJson,code,requestData;
    ServerResponse response;
    final RedeemOptionScreen screen;

    public RedeemOptionSubmitTask(RedeemOptionScreen screen, String requestData) {
        this.screen = screen;


        this.requestData = requestData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        screen.progressBar.setVisibility(View.VISIBLE);
        screen.progressSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        String postUrl = "https://auth.service.example/app/rest/1_33";

        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "Url to call=======> " + postUrl);
        }
        try {
            responseJson = ApiClient.postEncrypted(postUrl, requestData);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "redeem services  data=========" + responseJson);
            }
            response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);

            code = response.getCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // code stays null when the request or the parsing throws, so onPostExecute falls through
        // to the generic error toast.
        return code;
    }

    @Override
    protected  void onPostExecute(String result ){
        screen.progressBar.setVisibility(View.GONE);
        screen.progressSpinner.setVisibility(View.GONE);
        // The pull-to-refresh header is closed whatever the outcome.
        screen.optionsList.onRefreshComplete("updated");
        if("200".equals(result)) {
            Wallet wallet = response.getData().getWallet();
            // A next-page link and a cleared isLoading let load-more fetch the following page
            // through RedeemOptionLoader.
            screen.nextPageUrl = wallet.getNextURL();
            screen.isLoading=false;

            if(wallet.getRedeemOpMsg() != null){
                screen.rewardText.setVisibility(View.VISIBLE);
                screen.rewardText.setText(wallet.getRedeemOpMsg());

            }

            screen.redeemTypes = wallet.getRedeemType();
            if(screen.redeemTypes != null) {
                // Each successful load builds a new adapter, so a refresh starts again from the
                // first page instead of adding to the old rows.
                screen.guestHelper = new RedeemAdapter(screen, R.layout.redeem_option_item, screen.redeemTypes,wallet.getTotal());

                screen.optionsList.setAdapter(screen.guestHelper);
            }

        }else if("201".equalsIgnoreCase(result)){
            // The empty-string prefix turns a null server message into the text null rather than
            // failing.
            Toast.makeText(screen, ""+response.getMessage(), Toast.LENGTH_SHORT).show();

        }else{
            Toast.makeText(screen,"Error in getting data!!!",Toast.LENGTH_LONG).show();
        }

    }
}
