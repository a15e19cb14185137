/*
 * Image-loading callback for locally stored chat photos. It puts the no_media drawable on the
 * holder's photo view as soon as loading starts, before the image arrives.
 */
package co.soldelor.android;

import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final ChatViewHolder holder;

	ImageLoadListener(final ChatViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(final String imageUri, final View view) {
		holder.photoImage.setImageResource(R.drawable.no_media);
		super.onLoadingStarted(imageUri, view);
	}
}
