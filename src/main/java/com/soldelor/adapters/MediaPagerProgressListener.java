/*
 * Load callback for remote media pages. It shows the page's spinner when a load starts and hides
 * it when the load completes or fails. On failure it also shows a short toast naming the failure
 * type, using the owning adapter's context.
 */
package com.soldelor.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

class MediaPagerProgressListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final MediaPagerAdapter owner;

    private final ProgressBar progressBar;

    MediaPagerProgressListener(MediaPagerAdapter mediaPagerAdapter, ProgressBar spinner) {
    	owner=mediaPagerAdapter;
    	this.progressBar=spinner;
	}

	

	// shows the spinner while loading
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	// loading failed: reports the reason and hides the spinner
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		String message = null;
		// Turns the loader's failure type into a short message for the toast.
		switch (failReason.getType()) {
			case IO_ERROR:
				message = "Input/Output error";
				break;
			case DECODING_ERROR:
				message = "Image can't be decoded";
				break;
			case NETWORK_DENIED:
				message = "Downloads are denied";
				break;
			case OUT_OF_MEMORY:
				message = "Out Of Memory error";
				break;
			case UNKNOWN:
				message = "Unknown error";
				break;
		}
		// Reads context straight from the adapter's package-private field, so this listener must
		// stay in the same package as MediaPagerAdapter.
		Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();

		progressBar.setVisibility(View.GONE);
		
	}

	// loading finished: hides the spinner
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		
	}

}
