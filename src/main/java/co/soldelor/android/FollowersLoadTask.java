/*
 * Loads the first page of a business's followers into FollowersActivity. The background step
 * builds a GetRecent request from the activity's bizId and the stored userId, token and deviceId,
 * posts it as JSON and returns the raw reply, or null if the call throws. The UI step closes the
 * progress dialog and the swipe-refresh spinner and parses the reply. On code 200 it stores the
 * next-page URL and followers list on the activity and replaces the adapter, or shows the empty
 * view when the list is empty.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.adapters.FollowerAdapter;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.Followers;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class FollowersLoadTask extends AsyncTask<String, Void, String> {
    final FollowersActivity activity;
    ProgressDialog progressDialog;

    public FollowersLoadTask(FollowersActivity followersActivity) {
        this.activity = followersActivity;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchFollowers(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyFollowers(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A new dialog is made for every run, including swipe refreshes started by
        // FollowersRefreshListener.
        progressDialog = AppUtils.createProgressDialog(activity, "Please wait...");
    }

    protected String fetchFollowers(String... params) {

        GetRecent getRecent = new GetRecent();
        getRecent.setbId(activity.bizId);
        getRecent.setUserId(activity.preferences.getString("userId", null));
        getRecent.setToken(activity.preferences.getString("token", null));
        getRecent.setDeviceId(activity.preferences.getString("deviceId", null));

        String jsonRequest = GsonHolder.getGson().toJson(getRecent);

        String responseBody = null;
        try {
            responseBody = ApiClient.postEncrypted("https://data.listings.example/app/rest/1_11", jsonRequest);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "response>>"+ responseBody);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;

    }

    protected void applyFollowers(String result){

        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Refreshing is turned off before parsing, so the spinner stops whatever the outcome.
        activity.swipeRefresh.setRefreshing(false);

        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        String statusCode = null;
        // Gson parses a null reply to null, so a failed request leaves the screen unchanged apart
        // from the stopped spinners.
        if (serverResponse != null) {
            statusCode = serverResponse.getCode();
            if ("200".equals(statusCode)) {
                Data data = serverResponse.getData();
                Followers followersPage = data.getFollowers();

                activity.nextUrl = followersPage.getNextURL();
                // FollowersMoreTask later appends further pages to this activity.followers list
                // and notifies the adapter.
                activity.followers = followersPage.getFollower();


                if (activity.followers != null && activity.followers.size() > 0) {
                    activity.emptyView.setVisibility(View.GONE);

                    activity.adapter = new FollowerAdapter(activity, R.layout.recent_list_item, activity.followers,
                            activity.preferences.getString("media_base_url", null), activity.listMode);
                    activity.followersList.setAdapter(activity.adapter);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
