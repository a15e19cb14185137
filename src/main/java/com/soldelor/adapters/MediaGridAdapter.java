/*
 * Supplies grid tiles for picked images plus an add-more tile. Each OptionItem label is treated as
 * a file path, decoded at a quarter of each dimension and cropped to 100 by 100. Positions past
 * the end of the list show the addmore drawable. Views are rebuilt on every call, and the context
 * must be an Activity because getView casts it to read display metrics.
 */
package com.soldelor.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.soldelor.android.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MediaGridAdapter extends BaseAdapter  {

	private ArrayList<OptionItem> images;
	ImageLoader imageLoader;
	private Context context;
	ViewPager pager;
	public static int maxCount = 0;

	public MediaGridAdapter(Context context, ImageLoader imageLoader,
			ArrayList<OptionItem> images, ViewPager pager) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.images = images;
		this.pager = pager;

	}

	@Override
	public int getCount() {
		// With 5 images the count is 5 and no add tile appears. With 2 images the count is 3, so
		// index 2 falls past the list and becomes the add tile.
		if (images.size() == 5) {
			return images.size();
		} else {
			return images.size() + 1;

		}

	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View v, ViewGroup vg) {

		LinearLayout itemLayout = new LinearLayout(context);
		LinearLayout.LayoutParams wrapWrapParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		ImageView preview = new ImageView(context);

		if (i >= images.size()) {

			preview.setImageResource(R.drawable.addmore);

		} else {

			if (images.get(i).label != null) {

				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decoding at one quarter per side keeps a large photo small in memory before
				// ThumbnailUtils crops it to the 100 by 100 thumbnail.
				options.inSampleSize = 4;

				preview.setImageBitmap(ThumbnailUtils.extractThumbnail(
						BitmapFactory.decodeFile(images.get(i).label, options),
						100, 100));
			}

		}

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		int screenWidth = metrics.densityDpi;

		// Densities of 320, 480 and 640 dpi give tiles of 100, 150 and 180 pixels, and every other
		// density, including 160, gets 70.
		if (screenWidth == 320) {
			preview.setLayoutParams(new Gallery.LayoutParams(100, 100));

		} else if (screenWidth == 480) {
			preview.setLayoutParams(new Gallery.LayoutParams(150, 150));

		} else if (screenWidth == 640) {
			preview.setLayoutParams(new Gallery.LayoutParams(180, 180));

		} else {
			preview.setLayoutParams(new Gallery.LayoutParams(70, 70));

		}

		preview.setScaleType(ImageView.ScaleType.FIT_XY);
		preview.setPadding(0, 0, 0, 0);

		preview.setBackgroundResource(R.drawable.image_border);
		
		itemLayout.addView(preview);

		return itemLayout;
	}



}
