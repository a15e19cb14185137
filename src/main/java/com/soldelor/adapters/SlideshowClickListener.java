/*
 * Opens FullViewShow on a tap of a slideshow page, passing the adapter's whole urlList and the
 * tapped page's position, which lines up with urlList because SlideshowAdapter adds one URL per
 * media item in order.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.FullViewShow;

class SlideshowClickListener implements View.OnClickListener {
    private final int position;
    final SlideshowAdapter adapter;

    SlideshowClickListener(SlideshowAdapter slideshowAdapter, int position) {
        this.adapter = slideshowAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, FullViewShow.class);
        intent.putStringArrayListExtra("urlList", this.adapter.urlList);
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
