/*
 * Builds one ViewPager page per OptionItem, each showing the item's image from local storage and
 * an editable caption. Each page's EditText gets a CaptionTextWatcher bound to its position, so
 * typed text is written into that item's detail field in captionItems, which outlives the pages
 * the pager destroys.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.soldelor.android.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CaptionPagerAdapter extends PagerAdapter {
	ArrayList<OptionItem> captionItems;
	private Context context;
	private LayoutInflater inflater = null;
	ImageLoader imageLoader;
	/**
	 * Holds only the EditText of the most recently instantiated page; each instantiateItem call
	 * replaces it.
	 */
	EditText captionInput;

	public CaptionPagerAdapter(Context context, ImageLoader imageLoader,
			ArrayList<OptionItem> captionItems) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
		this.captionItems = captionItems;
	}

	@Override
	public int getCount() {

		return captionItems.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// The object is the root returned by instantiateItem, so the root of add_caption_item must
		// be a LinearLayout or this cast throws.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View viewLayout = inflater.inflate(R.layout.add_caption_item,
				container, false);

		ImageView imgQueue = (ImageView) viewLayout
				.findViewById(R.id.imgQueue);
		captionInput = (EditText) viewLayout.findViewById(R.id.captionInput);
		captionInput.setText("caption " + position);

		if (captionItems.get(position).label.contains("file://")) {
			imageLoader.displayImage(captionItems.get(position).label,
					imgQueue, new CaptionLocalImageListener(
							CaptionPagerAdapter.this, imgQueue));

		} else {
			imageLoader.displayImage("file://"
					+ captionItems.get(position).label, imgQueue,
					new CaptionRemoteImageListener(CaptionPagerAdapter.this,
							imgQueue));

		}
		// The stored detail is set before the watcher is attached, so this initial fill does not
		// trigger a write back into the item.
		captionInput.setText(captionItems.get(position).detail);
		captionInput.addTextChangedListener(new CaptionTextWatcher(
				CaptionPagerAdapter.this, position));

		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);
	}

}
