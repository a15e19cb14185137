/*
 * Supplies ViewPager pages that each show one Media image, loaded from the stored media base URL
 * plus the decoded media URL with a preload placeholder. The constructor also builds urlList, one
 * entry per media item in the same order, which each page's SlideshowClickListener passes to the
 * full-screen viewer together with the page position.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView;
import com.soldelor.messenger.pojo.Media;

import java.util.ArrayList;
import java.util.List;

public class SlideshowAdapter extends PagerAdapter {

	Context context;

	String sourceId;

	private LayoutInflater inflater = null;

	private List<Media> mediaList;

	ArrayList<String> urlList;

	SharedPreferences prefs;

	public SlideshowAdapter(Context context, List<Media> mediaList,
			String sourceId) {

		this.sourceId = sourceId;

		this.mediaList = mediaList;

		this.context = context;
		inflater = LayoutInflater.from(this.context);

		prefs = context.getSharedPreferences("heyBizpref", 0);

		urlList = new ArrayList<String>();
		// Each URL is cut at its first '?': a decoded "m/1.jpg?s=2" gives base + "m/1.jpg". Every
		// item adds one entry, so index i matches page i.
		for (int i = 0; i < mediaList.size(); i++) {
			String urlArray[] = AppUtils.urlDecode(mediaList.get(i).getmUrl())
					.split("\\?");

			urlList.add(prefs.getString("media_base_url", null)
					+ (urlArray[0]));

		}
	}

	@Override
	public int getCount() {
		return mediaList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// The root of slideshow_item must be a FrameLayout, since both this and destroyItem cast
		// it that way.
		return view == ((FrameLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View viewLayout = inflater.inflate(R.layout.slideshow_item, container,
				false);
		assert viewLayout != null;
		BackupImageView imgPager = (BackupImageView) viewLayout
				.findViewById(R.id.bizImage);

		
		// Unlike urlList, the page loads the URL with its query string kept.
		imgPager.setImage(prefs.getString("media_base_url", null)
				+ (AppUtils.urlDecode(mediaList.get(position).getmUrl())), null,
				this.context.getResources().getDrawable(
						R.drawable.preload));

		imgPager.setOnClickListener(new SlideshowClickListener(this, position));
		((ViewPager) container).addView(viewLayout, 0);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((FrameLayout) object);
	}

}
