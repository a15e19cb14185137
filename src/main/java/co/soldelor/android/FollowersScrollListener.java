/*
 * Starts loading the next page of followers when the RecyclerView's last item is visible. It sets
 * isLoading before building the request, so further scroll callbacks skip the load until
 * FollowersMoreTask clears the flag.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;

import com.soldelor.app.bean.GetRecent;
import com.soldelor.media.GsonHolder;

class FollowersScrollListener extends RecyclerView.OnScrollListener {
    final FollowersActivity activity;

    FollowersScrollListener(FollowersActivity followersActivity) {
        this.activity = followersActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = activity.layoutManager.getItemCount();
        int lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
        // With 20 items, findLastVisibleItemPosition returning 19 equals totalItemCount - 1 and
        // triggers a load.
        if (!activity.isLoading && lastVisibleItem == totalItemCount - 1) {
            if (activity.nextUrl != null) {
                activity.isLoading = true;

                GetRecent getRecent = new GetRecent();
                getRecent.setbId(activity.bizId);
                getRecent.setUserId(activity.preferences.getString("userId", null));
                getRecent.setToken(activity.preferences.getString("token", null));
                // Unlike the first-page request in FollowersLoadTask, this request also sends
                // osType "2".
                getRecent.setOsType("2");
                getRecent.setDeviceId(activity.preferences.getString("deviceId", null));
                String data = GsonHolder.getGson().toJson(getRecent);


                activity.tracker.trackEvent("FollowersScreen", "LoadMore", "ListingPaging", null, null);
                new FollowersMoreTask(activity, data, activity.nextUrl).execute();

            }
        }
    }
}
