/*
 * Supplies gallery rows for a business's pictures and videos, reusing row views through a
 * GalleryItemHolder kept in each view's tag. Every row loads its image from the stored media base
 * URL plus the decoded picture URL, with a placeholder while loading. Rows whose Picture has a
 * video URL show a play icon and, on tap, copy that video's URLs into the adapter's videoUrl and
 * videoBaseUrl fields before calling one shared GalleryVideoClickListener, which reads those
 * fields to start the video player.
 */
package com.soldelor.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.bean.Picture;

import java.util.ArrayList;
import java.util.List;

public class BizMediaGalleryAdapter extends ArrayAdapter<Picture> {

	List<Picture> pictures;
	private int itemBackground;
	Drawable placeholder;
	ArrayList<String> urlList;
	SharedPreferences prefs;
	String videoUrl, videoBaseUrl;
	Activity activity;

	private final View.OnClickListener itemClickListener = new GalleryVideoClickListener(
			BizMediaGalleryAdapter.this);

	public BizMediaGalleryAdapter(Activity activity, int layout,
			List<Picture> picdetail) {
		super(activity, layout, picdetail);
		this.activity = activity;
		this.pictures = picdetail;
		placeholder = activity.getResources().getDrawable(R.drawable.nophotos);

		prefs = activity.getSharedPreferences("heyBizpref", 0);

		urlList = new ArrayList<String>();
		// Collects, for pictures without a video URL only, the media base URL plus the decoded URL
		// cut at its first '?': a decoded "p/a.jpg?t=1" becomes base + "p/a.jpg". Video entries
		// are skipped, so urlList indices need not match adapter positions.
		for (int i = 0; i < picdetail.size(); i++) {

			if (picdetail.get(i).getvUrl() == null) {

				String urlArray[] = AppUtils
						.urlDecode(picdetail.get(i).getUrl()).split("\\?");

				urlList.add(prefs.getString("media_base_url", null)
						+ (urlArray[0]));
			}

		}

		TypedArray a = activity
				.obtainStyledAttributes(R.styleable.Gallery1);
		itemBackground = a.getResourceId(0, 0);
		a.recycle();

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();

		GalleryItemHolder galleryItem;
		if (convertView == null) {
			galleryItem = new GalleryItemHolder();
			convertView = inflater.inflate(R.layout.gallry_item, null);
			galleryItem.image = (BackupImageView1) convertView
					.findViewById(R.id.businessPic);
			// On tablets the image is forced to 150 by 150; RelativeLayout.LayoutParams takes
			// pixels, not dp.
			if (AppUtils.isTablet()) {

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						150, 150);
				galleryItem.image.setLayoutParams(lp);

			}

			galleryItem.playIcon = (ImageView) convertView
					.findViewById(R.id.play);
			convertView.setTag(galleryItem);

		} else {

			galleryItem = (GalleryItemHolder) convertView.getTag();
		}

		if (getItem(position).getvUrl() != null) {

			// The shared click listener reads these fields at tap time; each row's listener sets them
			// to its own video before delegating.
			videoUrl = pictures.get(position).getvUrl();
			videoBaseUrl = pictures.get(position).getBaseUrl();

			galleryItem.playIcon.setVisibility(View.VISIBLE);
			final Picture videoItem = pictures.get(position);
			galleryItem.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					videoUrl = videoItem.getvUrl();
					videoBaseUrl = videoItem.getBaseUrl();
					itemClickListener.onClick(v);
				}
			});

		} else {
			// A recycled row may still carry a video row's listener, so it is cleared;
			// setOnClickListener marks the view clickable even with null, hence the explicit reset
			// after it.
			galleryItem.playIcon.setVisibility(View.GONE);
			galleryItem.image.setOnClickListener(null);
			galleryItem.image.setClickable(false);

		}

		// Unlike the urlList entries, the URL loaded here keeps any query string.
		galleryItem.image.setImage(prefs.getString("media_base_url", null)
				+ (AppUtils.urlDecode(pictures.get(position).getUrl())), null,
				placeholder);

		return convertView;
	}

}
