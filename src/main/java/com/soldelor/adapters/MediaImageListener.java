/*
 * Placeholder callback that the media pager uses for images loaded from local files. When loading
 * starts, it puts the no_media drawable into the page's image before the loader's own start
 * handling, so the page shows a placeholder until the bitmap arrives.
 */
package com.soldelor.adapters;

import android.view.View;

import co.soldelor.android.R;

import com.soldelor.app.UI.ScaleImageView;

class MediaImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final MediaPagerAdapter owner;
    private final ScaleImageView image;
    MediaImageListener(MediaPagerAdapter mediaPagerAdapter, ScaleImageView imageView) {
    	owner=mediaPagerAdapter;
    	this.image=imageView;
	}

	

	// shows the placeholder image
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		image.setImageResource(R.drawable.no_media);
		super.onLoadingStarted(imageUri, view);
	}

}
