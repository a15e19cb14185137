/*
 * Pages the expert grid. When the last item becomes visible and no page is loading, it builds the
 * same RegisterUser request that ExpertFetchTask sends. It hands that request, with the next-page
 * URL, to a LoadMoreExpertsTask.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.media.GsonHolder;

class ExpertScrollListener extends RecyclerView.OnScrollListener {
    final ExpertListFragment fragment;

    ExpertScrollListener(ExpertListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With 30 items, paging fires when position 29 is visible. With an empty grid both sides
        // are -1 (RecyclerView.NO_POSITION), so it can fire then too if loadMoreUrl is set.
        int totalItemCount = fragment.layoutManager.getItemCount();
        int lastVisible = fragment.layoutManager.findLastVisibleItemPosition();
        // Request the next page once the last item is visible
        if (!fragment.loadingMore && lastVisible == (totalItemCount - 1)) {
            if (fragment.loadMoreUrl != null) {

                // Set before the request starts, so later scroll events are ignored until the flag
                // is cleared.
                fragment.loadingMore = true;
                fragment.tracker.trackEvent(
                        "ExpertScreen",
                        "LoadMore",
                        "ListingPaging",
                        null, null);
                RegisterUser user = new RegisterUser();
                user.setVersion(ApplicationLoader.getAppVersion());
                user.setuId(fragment.prefs.getString("uId", null));
                user.setUserId(fragment.prefs.getString("userId", null));
                user.setToken(fragment.prefs.getString("token", null));
                user.setOsType("2");
                user.setDeviceId(fragment.prefs.getString("deviceId", null));
                String userJson = GsonHolder.getGson().toJson(user);
                // loadMoreUrl is a path relative to the service base and is appended to it
                // directly.
                LoadMoreExpertsTask loadMoreExpertsTask = new LoadMoreExpertsTask(fragment,userJson,"https://api.example/service/"+fragment.loadMoreUrl);

                loadMoreExpertsTask.execute(new String[0]);
            }
        }
    }
}
