/*
 * Supplies gallery tiles for picked images plus a trailing add-more tile. Each OptionItem's label
 * is used as a file path, decoded at reduced size and cropped to a 100 by 100 thumbnail. getView
 * builds new views on every call and sizes each tile from the screen density. The context must be
 * an Activity, because getView casts it to read display metrics.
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

public class MediaGalleryAdapter extends BaseAdapter  {

	private ArrayList<OptionItem> images;
	
	ImageLoader imageLoader;
	private Context context;
	ViewPager pager;

	public MediaGalleryAdapter(Context context, ImageLoader imageLoader,
			ArrayList<OptionItem> images, ViewPager pager) {
		

		this.context = context;
		this.imageLoader = imageLoader;
		this.images = images;
		this.pager = pager;
	}

	@Override
	public int getCount() {
		
		// With exactly five images no add tile is counted, and any other size gets one extra slot.
		// For example, 3 images give a count of 4, and index 3 becomes the add tile.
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

			if (images.size()==5) {
				
			}
			else{
			preview.setImageResource(R.drawable.addmore);
			}
			
			

		} else {

			if (images.get(i).label != null) {

				BitmapFactory.Options options = new BitmapFactory.Options();
				// An inSampleSize of 4 decodes a quarter of each dimension, so a 4000 by 3000
				// photo loads as 1000 by 750 before being cropped.
				options.inSampleSize = 4;

				preview.setImageBitmap(ThumbnailUtils.extractThumbnail(
						BitmapFactory.decodeFile(images.get(i).label, options),
						100, 100));
			}

		}

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// Densities of 160, 320, 480 and 640 dpi give square tiles of 110, 100, 150 and 180
		// pixels, and any other density, such as 240, gets 70.
		int screenWidth = metrics.densityDpi;

		if (screenWidth == 320) {
			preview.setLayoutParams(new Gallery.LayoutParams(100, 100));

		} else if (screenWidth == 480) {
			preview.setLayoutParams(new Gallery.LayoutParams(150, 150));

		} else if (screenWidth == 640) {
			preview.setLayoutParams(new Gallery.LayoutParams(180, 180));

		} else if (screenWidth == 160) {
			preview.setLayoutParams(new Gallery.LayoutParams(110, 110));

		} else {
			preview.setLayoutParams(new Gallery.LayoutParams(70, 70));

		}



		preview.setScaleType(ImageView.ScaleType.FIT_XY);
		preview.setPadding(0, 0, 0, 0);
		// The tile's index is stored as a string, so the third tile carries "2".
		preview.setTag(i+"");

		preview.setBackgroundResource(R.drawable.image_border);
		
		itemLayout.addView(preview);

		return itemLayout;
	}



}
