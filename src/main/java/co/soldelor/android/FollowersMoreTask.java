/*
 * Fetches one more page of followers and appends it to FollowersActivity's list. A snackbar shows
 * while the background step posts the request body to the activity's next-page path under the
 * fixed listings base URL. The UI step hides the snackbar and clears isLoading. On code 200 it
 * stores the new next URL and adds any followers before notifying the adapter.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.Followers;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class FollowersMoreTask extends AsyncTask<String, Void, String> {


    String requestBody;
    String nextUrl;
    final FollowersActivity activity;

    public FollowersMoreTask(FollowersActivity followersActivity, String requestBody, String nextUrl) {
        this.activity = followersActivity;
        this.requestBody = requestBody;
        this.nextUrl = nextUrl;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchMore(params);
    }

    @Override
    protected void onPostExecute(String result) {
       appendFollowers(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingSnackbar.show();
    }

    protected String fetchMore(String... params) {

        String responseBody = null;
        try {
            // The path comes from activity.nextUrl as it stands when the background step runs.
            responseBody = ApiClient.postEncrypted("https://data.listings.example/app/" + this.activity.nextUrl, requestBody);

            Log.d(getClass().getName(), "response>>"+ responseBody);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseBody;
    }

    protected void appendFollowers(String result){
        super.onPostExecute(result);
        if (activity.loadingSnackbar != null) {
            activity.loadingSnackbar.dismiss();
        }

        // isLoading is cleared before parsing, so FollowersScrollListener can request again even
        // after a failure.
        activity.isLoading = false;
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        String statusCode = null;
        if (serverResponse != null) {
            statusCode = serverResponse.getCode();
            if ("200".equals(statusCode)) {
                Data data = serverResponse.getData();
                Log.d(getClass().getName(), "Load Data" + data);
                Followers followersPage = data.getFollowers();
                // A null next URL here stops further paging from the scroll listener.
                activity.nextUrl = followersPage.getNextURL();
                if(followersPage.getFollower()!=null && followersPage.getFollower().size()>0){
                    // addAll relies on the first load having already set followers and the
                    // adapter.
                    activity.followers.addAll(followersPage.getFollower());
                    activity.adapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    protected void onCancelled() {

    }
}
