package com.soldelor.adapters;

import android.view.View;
import android.widget.ImageView;

import co.soldelor.android.R;

/**
 * In callback a, shows the no_media drawable on the page image, then hands the same arguments to
 * the base class.
 */
class CaptionRemoteImageListener extends com.a.a.b.f.c {
    private final ImageView imageView;
    final CaptionPagerAdapter adapter;

    CaptionRemoteImageListener(CaptionPagerAdapter cardViewPagerAdapter, ImageView imageView) {
        super();
        this.adapter = cardViewPagerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void a(String object, View view) {
        this.imageView.setImageResource(R.drawable.no_media);
        super.a(object, view);
    }
}
