/*
 * Drives paging for DealList. On every scroll it checks whether the adapter's last item is
 * attached to the view. If no page is loading and the list has a next-page URL, it sets
 * loadingMore and logs an analytics event. It then builds a GetRecent request from the business
 * id, app version and stored credentials, and starts LoadMoreTask on the next URL. Setting
 * loadingMore before the task starts keeps later scroll callbacks from starting a second load
 * while the flag is true.
 */
package co.soldelor.android;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.GetRecent;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

class DealListScrollListener extends RecyclerView.OnScrollListener {
	final DealList list;
	DealListScrollListener(DealList list) {
		this.list = list;
	}
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		int visibleItemCount = recyclerView.getChildCount();
		int totalItemCount = list.recentAdapter.getItemCount();
		View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
		// Despite its name, this holds the adapter position of the last attached child. It equals
		// totalItemCount - 1 once the final item is laid out: with 20 items, paging starts when
		// the child at position 19 is attached.
		int firstVisibleItem = recyclerView.getChildAdapterPosition(lastChild);
		int[] firstVisibleItems = list.layoutManager.findFirstVisibleItemPositions(
				new int[]{-1, -1, -1, -1, -1, -1});
		int sum = firstVisibleItems[0];
		for (int i = 0; i < firstVisibleItems.length; i++) {
			if (firstVisibleItems[i] > sum) {
				sum = firstVisibleItems[i];
			}
		}
		list.layoutManager.getItemCount();
		// load the next page once the last item is shown
		if (!list.loadingMore
				&& firstVisibleItem == totalItemCount - 1
				&& list.nextUrl != null) {
			list.loadingMore = true;
			if (AppConfig.debugEnabled)
				Log.d(getClass().getName(), "next url========== " + list.nextUrl);
			list.analytics.trackEvent(
					"DealListScreen", "LoadMore",
					"ListingPaging", null, null);
			GetRecent getRecent = new GetRecent();
			getRecent.setbId(list.businessId);
			getRecent.setUserId(list.preferences.getString("userId", null));
			getRecent.setVersion(ApplicationLoader.getVersionName());
			getRecent.setToken(list.preferences.getString("token",
					null));
			getRecent.setDeviceId(list.preferences.getString("deviceId",
					null));
			String jsonstr = GsonHolder.getGson().toJson(
					getRecent);

			LoadMoreTask loadTask = new LoadMoreTask(list,
					jsonstr, "https://api.example/app/" + list.nextUrl);
			loadTask.execute(new String[0]);
		}


	}
}
