/*
 * Paging trigger for HomeSearchFragment's list. When the last row becomes visible and a next page
 * exists, it sets loadingMore and logs an analytics event. It then builds a GuestVO request from
 * stored preferences and starts LoadMoreSearchTask on the page URL.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

class SearchScrollListener extends RecyclerView.OnScrollListener{

    final HomeSearchFragment fragment;

    SearchScrollListener(HomeSearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = fragment.layoutManager.getItemCount();
        int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        // There are three guards: no request in flight, the last row visible, and a next page
        // known. For example, with 20 items, lastVisibleItem must be 19.
        if(!fragment.loadingMore && lastVisibleItem == totalItemCount -1 && fragment.nextPageUrl != null) {
            // Set before the task starts, so scroll events during the request skip this block.
            fragment.loadingMore = true;

            fragment.analytics.trackEvent("NearByScreen", "LoadMore", "ListingPaging", null, null);
            GuestVO vO = new GuestVO();
            vO.setVersion(ApplicationLoader.getVersionName());
            vO.setuId(fragment.prefs.getString("uId", null));
            vO.setUserId(fragment.prefs.getString("userId", null));
            vO.setToken(fragment.prefs.getString("token", null));
            vO.setOsType("2");
            vO.setDeviceId(fragment.prefs.getString("deviceId", null));
            // The literal defaults are used only when no current location is stored.
            vO.setLat(fragment.prefs.getString("currentLat", "28.613889"));
            vO.setLon(fragment.prefs.getString("currentLng", "77.208889"));
            vO.setuId(fragment.prefs.getString("uId", null));
            vO.setOsType("2");
            vO.setZoom("200.00");
            vO.setVersion(ApplicationLoader.getVersionName());
            float dimen = 55.0f;
            float height = dimen * AppUtils.density;
            // The logo size is 55 scaled by AppUtils.density and truncated. For example, a density
            // of 1.5 gives 82.5, which is sent as "82".
            vO.setLogoH((int) height + "");
            vO.setLogoW((int) height + "");
            String json = GsonHolder.getGson().toJson(vO);
            // The page path from the server is appended to the fixed search service base.
            new LoadMoreSearchTask(fragment, json, "https://search.app-backend.example/service/" + fragment.nextPageUrl).execute(new String[0]);
        }
    }
}
