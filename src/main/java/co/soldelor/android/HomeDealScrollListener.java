/*
 * Pages the home deal list. On each scroll it checks whether the adapter's last item is on screen.
 * If a next-page URL exists and no page is loading, it sends the same GetRecent request that
 * DealListTask builds to that URL through LoadMoreDealsTask. The loadingMore flag set here is
 * cleared by LoadMoreDealsTask when the reply arrives.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.soldelor.app.bean.GetRecent;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

class HomeDealScrollListener extends RecyclerView.OnScrollListener {
    final HomeDealScreen screen;

    HomeDealScrollListener(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "next url 1========== " + screen.nextUrl);
        }
        int visibleItemCount = recyclerView.getChildCount();
        // The last attached child gives the last visible adapter position. With 20 deals, paging
        // starts once the child at position 19 is laid out.
        int lastVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(visibleItemCount - 1));
        // dealAdapter must already have been created by DealListTask before a scroll reaches this
        // line.
        int totalItemCount = screen.dealAdapter.getItemCount();

        // Request the next page once the last item is visible
        if (!screen.loadingMore && lastVisible == (totalItemCount - 1)) {
            if (screen.nextUrl != null) {
                screen.loadingMore = true;
                if (AppConfig.DEBUG) {
                    Log.d(getClass().getName(), "next url========== " + screen.nextUrl);
                }
                screen.tracker.trackEvent(
                        "HomeDealScreen",
                        "LoadMore",
                        "ListingPaging",
                        null, null);
                GetRecent deal = new GetRecent();

                deal.setUserId(screen.prefs.getString("userId", null));
                deal.setVersion(ApplicationLoader.getAppVersion());
                // Uses the same location fallback as DealListTask, so later pages are requested
                // with the same coordinates as the first.
                if (screen.location != null) {
                    deal.setLat("" + screen.location.getLat());
                    deal.setLon("" + screen.location.getLng());
                } else {
                    deal.setLat(screen.prefs.getString("currentLat", "28.613889"));
                    deal.setLon(screen.prefs.getString("currentLng", "77.208889"));
                }
                deal.setToken(screen.prefs.getString("token", null));
                deal.setDeviceId(screen.prefs.getString("deviceId", null));
                String userJson = GsonHolder.getGson().toJson(deal);
                // nextUrl is a path relative to the service base and is appended to it directly.
                LoadMoreDealsTask loadMoreDealsTask = new LoadMoreDealsTask(screen, userJson, "https://api.example/service/" + screen.nextUrl);

                loadMoreDealsTask.execute(new String[0]);
            }
        }
    }
}
