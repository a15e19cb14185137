/*
 * Opens Videoplayer with the adapter's current videoUrl and videoBaseUrl as extras; one instance
 * serves every row, so it reads whichever video the tapped row's wrapper listener stored just
 * before calling it.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.Videoplayer;

class GalleryVideoClickListener implements View.OnClickListener {
    final BizMediaGalleryAdapter adapter;

    GalleryVideoClickListener(BizMediaGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, Videoplayer.class);
        intent.putExtra("videoUrl", this.adapter.videoUrl);
        intent.putExtra("videoBaseUrl", this.adapter.videoBaseUrl);
        this.adapter.activity.startActivity(intent);
    }
}
