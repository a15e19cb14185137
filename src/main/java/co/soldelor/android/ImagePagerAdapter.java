/*
 * Serves a list of page views, filled by callers through addView, to the DealProfile's ViewPager.
 * instantiateItem attaches the stored view along with a new click listener, and destroyItem
 * detaches the view but keeps it in the list for reuse.
 */
package co.soldelor.android;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	final DealProfile profile;
	private ArrayList<View> views = new ArrayList<View>();
	
	public ImagePagerAdapter(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public int getItemPosition(Object object) {
		final int index = views.indexOf(object);
		// A view no longer in the list reports POSITION_NONE, so the pager drops it after a data
		// change.
		if (index == -1)
			return POSITION_NONE;
		else
			return index;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		view.setOnClickListener(new ImageClickListener(this));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Inserts at the given index and shifts later pages along; an index beyond the current size
	 * throws.
	 */
	public int addView(View v, int position) {
		views.add(position, v);
		return position;
	}

	public View getViewAt(int position) {
		return views.get(position);
	}
}
