/*
 * Shows a list of image URLs full-size, one per ViewPager page. Each page inflates full_view_item
 * and starts a Universal Image Loader request for the URL at its position, with a spinner driven
 * by ProgressImageListener. The page is then added to the container, and destroyItem removes it
 * again. isViewFromObject and destroyItem cast the page object to LinearLayout, so the root of
 * full_view_item has to be one.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.app.UI.ScaleImageView;

import java.util.ArrayList;

public class FullViewPagerAdapter extends PagerAdapter {

	private ArrayList<String> imageUrls;
	private LayoutInflater inflater = null;
	private DisplayImageOptions options;

	SharedPreferences prefs;
	private Context context;

	public FullViewPagerAdapter(Context context, ArrayList<String> images) {
		imageUrls = images;

		// These options decode bitmaps as RGB_565, scaled exactly to the view, and apply EXIF
		// orientation. They cache on disk, clear the view before loading and fade each image in
		// over 300 ms. An empty URI or a failed load shows the preload drawable.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.preload)
				.showImageOnFail(R.drawable.preload)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true)

				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
				.build();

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
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		

		View imageLayout = inflater.inflate(R.layout.full_view_item,
				container, false);
		assert imageLayout != null;
		ScaleImageView imageView = (ScaleImageView) imageLayout
				.findViewById(R.id.image);
		final ProgressBar spinner = (ProgressBar) imageLayout
				.findViewById(R.id.loading);

		// The shared instance is initialised with a default configuration on every page creation.
		// The options built in the constructor are therefore passed on each displayImage call
		// rather than through the configuration.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(context));
		ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, options,
				new ProgressImageListener(spinner));

	
		// The page is inserted at index 0 of the container, and the same view is returned as the
		// key that isViewFromObject compares against.
		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);
	}

	

}
