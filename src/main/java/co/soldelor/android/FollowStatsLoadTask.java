/*
 * Loads the first page of follow statistics for FollowStatsScreen. A progress dialog opens before
 * the work starts. The background step posts the request body to the screen's statsUrl and keeps
 * the parsed reply in serverResponse. The UI step then builds a new ShareWalletAdapter, shows the
 * help text and follow button for an empty page, or shows a toast. The shared statusCode string
 * carries the outcome from the background step to the UI step.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.ShareWalletAdapter;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.ShareWallet;
import com.soldelor.app.bean.StatsPoint;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

class FollowStatsLoadTask extends AsyncTask<String,Void,String> {
    final FollowStatsScreen activity;
    ProgressDialog progressDialog;
    String responseBody;
    String requestBody;
    ServerResponse serverResponse;
    String statusCode;

    @Override
    protected String doInBackground(String... params) {
        return fetchStats(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyStats(result);
    }

    public FollowStatsLoadTask(FollowStatsScreen followStatsScreen,String requestBody) {
        this.activity = followStatsScreen;
        this.requestBody = requestBody;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(activity, "Please wait...");
    }

    protected String fetchStats(String... params) {
        try {

            // The request goes to the activity's statsUrl; the execute arguments in params are not
            // read.
            responseBody = ApiClient.postEncrypted(this.activity.statsUrl, requestBody);

            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "Follow stats data=========" + responseBody);
            }
            serverResponse = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
            statusCode = serverResponse.getCode();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the post or parse throws, statusCode stays null, and the UI step treats that as the
        // generic failure.
        return statusCode;
    }

    protected void applyStats(String result) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        activity.footerView.setVisibility(View.GONE);
        // Only a 200 code reads serverResponse.getData(), so a null code never touches the parsed
        // reply.
        if ("200".equals(result)) {
            StatsPoint statsPoint = serverResponse.getData().getStatsPoint();
            List<ShareWallet> wallets = statsPoint.getShareWallet();
            // nextUrl and isLoading are set before the empty check, so an empty first page also
            // records the next URL.
            activity.nextUrl = statsPoint.getNextURL();
            activity.isLoading = false;
            if (wallets.size() > 0) {
                if (statsPoint.getMessage() != null) {
                    activity.rewardText.setVisibility(View.VISIBLE);
                    activity.rewardText.setText(statsPoint.getMessage());

                }
                activity.listView.setVisibility(View.VISIBLE);

                // Each run builds a fresh adapter from this page, replacing any earlier one; later
                // pages are appended by FollowStatsMoreTask instead.
                activity.adapter = new ShareWalletAdapter(activity, R.layout.share_stats_item, wallets, statsPoint.getMediaBaseUrl());
                activity.listView.setAdapter(activity.adapter);

            } else {
                activity.listView.setVisibility(View.GONE);
                activity.helpText.setVisibility(View.VISIBLE);
                activity.followNowButton.setVisibility(View.VISIBLE);
                activity.helpText.setText(serverResponse.getData().getHelpMessage());
            }

        } else if ("201".equalsIgnoreCase(result)) {
            // Code 201 shows the server's own message.
            Toast.makeText(activity, "" + serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "failure!!", Toast.LENGTH_LONG).show();
        }
    }


}
