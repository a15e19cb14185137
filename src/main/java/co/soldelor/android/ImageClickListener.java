/*
 * Opens FullViewShow for a tapped pager image, passing the profile's fullViewUrls and the pager's
 * current page as the starting position.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;

	ImageClickListener(ImagePagerAdapter pagerAdapter) {
		this.adapter = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.profile, FullViewShow.class);
		intent.putExtra("urlList", adapter.profile.fullViewUrls);
		intent.putExtra("position", adapter.profile.viewPager.getCurrentItem());
		adapter.profile.startActivity(intent);
	}

}
