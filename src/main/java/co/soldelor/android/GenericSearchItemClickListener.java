/*
 * Opens a detail screen for a tapped search result, choosing the target from the item's resource
 * type and web URL.
 */
package co.soldelor.android;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GenericSearchItemClickListener implements AdapterView.OnItemClickListener {
	final GenericSearchScreen screen;

	GenericSearchItemClickListener(GenericSearchScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,
			long id) {
		int resType = screen.adapter.getItem(position).getResourceType();
		int resId = screen.adapter.getItem(position).getResourceId();
		String url = screen.adapter.getItem(position).getWebUrl();
		Log.d(this.getClass().getName(), "resType============  " + resType
				+ " resId========= " + resId);
		// Type 1 opens the business detail screen. Any other type opens a web view when the URL is
		// non-empty and a deal profile otherwise; for example, type 2 with an empty URL and id 42
		// sends "42" as recentId.
		if (resType == 1) {
			// BizProfile
			Intent intent = new Intent(screen, BizDetail.class);
			intent.putExtra("bId", "" + resId);
			screen.startActivity(intent);
		} else {
			// RecentDeal
			if (url != null && url.length() > 0) {
				Intent intent = new Intent(screen, WebViewProfile.class);
				intent.putExtra("webUrl", url);
				screen.startActivity(intent);
			} else {
				Intent intent = new Intent(screen, DealProfile.class);
				intent.putExtra("recentId", "" + resId);
				screen.startActivity(intent);
			}
		}

	}

}
