package com.soldelor.adapters;

import android.view.View;
import android.widget.ImageView;

import co.soldelor.android.R;

/**
 * In onLoadingStarted, shows the no_media drawable on the page image, then hands the same arguments to
 * the base class.
 */
class CaptionRemoteImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    private final ImageView imageView;
    final CaptionPagerAdapter adapter;

    CaptionRemoteImageListener(CaptionPagerAdapter cardViewPagerAdapter, ImageView imageView) {
        super();
        this.adapter = cardViewPagerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String object, View view) {
        this.imageView.setImageResource(R.drawable.no_media);
        super.onLoadingStarted(object, view);
    }
}
