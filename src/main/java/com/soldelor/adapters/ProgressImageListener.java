/*
 * Used by FullViewPagerAdapter, so each page's spinner follows only its own image request. The
 * listener keeps one bar for its whole lifetime.
 */
package com.soldelor.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the progress bar through onLoadingStarted(), and hides it after either a failure or a
 * loaded bitmap.
 */
class ProgressImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	private final ProgressBar progressBar;

	ProgressImageListener(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// Every failure type falls through to break, so all failures end the same way a success
		// does, with the bar hidden.
		switch (failReason.getType()) {
		case IO_ERROR:
		case DECODING_ERROR:
		case NETWORK_DENIED:
		case OUT_OF_MEMORY:
		case UNKNOWN:
			break;
		}

		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
