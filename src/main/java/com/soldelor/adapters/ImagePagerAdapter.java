/*
 * Pager adapter that shows a post's ImageDetail list as swipeable images. The constructor builds
 * urls, one address per image, from the media_base_url preference plus the decoded file id and
 * extension with any query string cut off; image taps hand this list to FullViewShow.
 * instantiateItem inflates one page per position, loads its image and adds it to the pager, and
 * destroyItem removes it again.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.soldelor.android.R;
import co.soldelor.android.Utilities;

import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.bean.ImageDetail;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

	private List<ImageDetail> images;
	private LayoutInflater inflater = null;
	Context context;
	SharedPreferences prefs;
	ArrayList<String> urls;

	public ImagePagerAdapter(Context context, List<ImageDetail> valueList) {
		this.context = context;
		this.images = valueList;
		prefs = context.getSharedPreferences("heyBizpref", context.MODE_PRIVATE);
		urls = new ArrayList<String>();
		for (int i = 0; i < images.size(); i++) {
			String fileId = Utilities.urlDecode(images.get(i).getFileId() + "." + images.get(i).getExt());
			// Splitting on "?" and keeping index 0 drops any query part: a decoded "a.jpg?x=1"
			// becomes "a.jpg", and a string with no "?" is kept whole.
			String[] splitUrl = fileId.split("\\?");
			urls.add(prefs.getString("media_base_url", null) + splitUrl[0]);
		}
		// ---iflater used to inflate the layout----
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, and the cast requires the root view of recent_image_item
		// to be a LinearLayout.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = inflater.inflate(R.layout.recent_image_item, container, false);

		BackupImageView bizImage = (BackupImageView) itemView.findViewById(R.id.bizImage);
		// Unlike the entries in urls, this address keeps any query string.
		bizImage.setImage(prefs.getString("media_base_url", null)
				+ Utilities.urlDecode(images.get(position).getFileId() + "." + images.get(position).getExt()), null,
				context.getResources().getDrawable(R.drawable.preload));
		bizImage.setOnClickListener(new ImageClickListener(this, position));
		((ViewPager) container).addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);
	}

}
