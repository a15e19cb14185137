/*
 * Opens FullViewShow when a pager image is tapped, handing over the adapter's full URL list and
 * the tapped index so the full view can start at that image.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.FullViewShow;

class ImageClickListener implements View.OnClickListener {
        final ImagePagerAdapter adapter;
        private final int position;

        ImageClickListener(ImagePagerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent openFullView = new Intent(adapter.context, FullViewShow.class);
            openFullView.putStringArrayListExtra("urlList", adapter.urls);
            openFullView.putExtra("position", position);
            adapter.context.startActivity(openFullView);
        }

    }
