package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.RedeemType;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.Wallet;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

/**
 * Loads the next page of redeem options for RedeemOptionScreen and appends it to the screen's
 * existing adapter.
 */
public class RedeemOptionLoader extends AsyncTask<String, Void, List<RedeemType>>{

    final RedeemOptionScreen screen;
    String responseJson,code,requestData,requestUrl;
    ServerResponse response;
    List<RedeemType> redeemTypes;
    boolean failed;

    public RedeemOptionLoader(RedeemOptionScreen screen,String requestData,String requestUrl) {
        this.screen = screen;
        this.requestData = requestData;
        this.requestUrl = requestUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<RedeemType> doInBackground(String... params) {

        // Any failure in the request, the parsing or a null part of the response is caught here,
        // so redeemTypes stays null and the load is marked as failed, leaving the footer in place.
        try {
            responseJson = ApiClient.postEncrypted(requestUrl, requestData);
            if (AppConfig.DEBUG) {
                Log.d(this.getClass().getName(),"response of loadmore history====="+responseJson);
            }
            response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);

            code = response.getCode();
            if ("200".equals(code)) {
                Wallet wallet = response.getData().getWallet();
               redeemTypes = wallet.getRedeemType();
                // Stored from the background thread, and only on code "200". The next load-more
                // posts to this link.
                screen.nextPageUrl = wallet.getNextURL();

            }

        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }



        return redeemTypes;
    }

    @Override
    protected  void onPostExecute(List<RedeemType> result){
        super.onPostExecute(result);
        screen.footerView.setVisibility(View.GONE);
     screen.footerProgress.setVisibility(View.GONE);
        // Cleared before the items are appended so the scroll handler can start another page.
        screen.isLoading=false;
        // A null or empty page removes the footer, which stops further load-more; a failed load keeps it.
        if(result!=null && result.size()>0) {
            for(int i=0;i<result.size();i++)
                screen.guestHelper.add(result.get(i));
        }else if(!failed)
        {
            screen.optionsList.setFootView(null);

        }

        screen.guestHelper.notifyDataSetChanged();


    }



}
