/*
 * Starts loading the next page of search results when the list scrolls to its last item. hasMore
 * works as an in-flight flag: it is set here before the request and cleared by
 * LoadMoreBusinessTask when the request finishes, so only one page request runs at a time. The
 * request body repeats the original search text, category and location along with stored user
 * details. It is sent to the server's next-page URL.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResult searchResult;

    SearchResultScrollListener(SearchResult searchResult) {
        super();
        this.searchResult = searchResult;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        int itemCount = searchResult.layoutManager.getItemCount();

        int lastVisibleItem = searchResult.layoutManager.findLastVisibleItemPosition();

        // The count is reduced by one, so the comparison below fires when lastVisibleItem equals
        // the count minus one.
        itemCount -= 1;


        // All three must hold: no load is running, the last item is visible, and the previous page
        // supplied a next URL.
        if (!searchResult.hasMore
                && lastVisibleItem == itemCount
                && searchResult.loadMoreUrl != null) {


            searchResult.hasMore = true;

            searchResult.analytics.sendEvent("SearchResult", "LoadMore", "ListingPaging", null, null);

            GuestVO guestVO = new GuestVO();
            guestVO.setVersion(ApplicationLoader.getVersionName());
            guestVO.setText(searchResult.searchQuery);
            guestVO.setCatId(searchResult.categoryId);

            // Without a chosen location, the stored current coordinates are used, falling back to
            // fixed defaults when none were saved.
            if (searchResult.location != null) {
                guestVO.setLat("" + searchResult.location.getLat());
                guestVO.setLon("" + searchResult.location.getLng());
            } else {
                guestVO.setLat(searchResult.preferences
                        .getString("currentLat", "28.613889"));
                guestVO.setLon(searchResult.preferences
                        .getString("currentLng", "77.208889"));
            }


            guestVO.setDeviceId(searchResult.preferences.getString("deviceId",
                    null));

            guestVO.setuId(searchResult.preferences.getString("uId", null));

            guestVO.setOsType("2");

            guestVO.setBrandKey(searchResult.brandKey);

            String userId = searchResult.preferences.getString("userId", null);

            String token = searchResult.preferences
                    .getString("token", null);

            guestVO.setToken(token);


            // userId is set only when one is stored, while token, deviceId and uId go in even when
            // null.
            if (userId != null)
                guestVO.setUserId(userId);

            String requestJson = GsonHolder.getGson().toJson(
                    guestVO);

            if (AppConfig.debug)
                Log.d(getClass().getName(), "nextUrl=============" + searchResult.loadMoreUrl);

            // loadMoreUrl is a path appended to the fixed service base.
            LoadMoreBusinessTask businessTask = new LoadMoreBusinessTask(searchResult, requestJson, "https://listing.app.example/service/" + searchResult.loadMoreUrl);

            businessTask.execute(new String[0]);

        }
    }
}
