package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import co.soldelor.android.R;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.soldelor.app.UI.ScaleImageView;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of image URLs. Each page shows a spinner while its image loads.
 */
public class FullViewPagerAdapter extends PagerAdapter {

	private ArrayList<String> imageUrls;
	private LayoutInflater inflater = null;
	private d_2 options;

	SharedPreferences prefs;
	private Context context;

	public FullViewPagerAdapter(Context context, ArrayList<String> images) {
		imageUrls = images;

		// RGB_565 keeps 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
		options = new f_2()
				.b(R.drawable.preload)
				.c(R.drawable.preload)
				.a(true)
				.d(true)

				.a(com.a.a.b.a.e.EXACTLY)
				.a(Bitmap.Config.RGB_565).e(true)
				.a(new com.a.a.b.c.b_2(300))
				.b();

		this.context = context;
		inflater = LayoutInflater.from(context);

		prefs = context.getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);

	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The root of full_view_item must be a LinearLayout, or the cast here and in destroyItem
		// throws.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		

		View imageLayout = inflater.inflate(R.layout.full_view_item,
				container, false);
		assert imageLayout != null;
		ScaleImageView imageView = (ScaleImageView) imageLayout
				.findViewById(R.id.image);
		// Final so that ProgressImageListener can hold the spinner for this page.
		final ProgressBar spinner = (ProgressBar) imageLayout
				.findViewById(R.id.loading);

		g_2.a().a(
				com.a.a.b.h.a(context));
		g_2.a().a(imageUrls.get(position), imageView, options,
				new ProgressImageListener(spinner));

	
		// Index 0 inserts the page at the front of the container's children rather than appending
		// it.
		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);
	}

	

}
