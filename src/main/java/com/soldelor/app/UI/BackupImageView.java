package com.soldelor.app.UI;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * ImageView that loads a picture from a URL with Universal Image Loader and shows a fallback
 * drawable (e.g. an {@link ImageOptions} initials circle) while loading and when the URL is empty
 * or the load fails.
 */
public class BackupImageView extends ImageView {

    public BackupImageView(Context context) {
        super(context);
    }

    public BackupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackupImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param url      image address; null shows the fallback
     * @param filter   not used (callers pass null)
     * @param fallback shown while loading and when there is no image
     */
    public void setImage(String url, String filter, Drawable fallback) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(fallback)
                .showImageForEmptyUri(fallback)
                .showImageOnFail(fallback)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader.displayImage(url, this, options);
    }

    // The callers use these names for the same call.
    public void loadImage(String url, String filter, Drawable fallback) {
        setImage(url, filter, fallback);
    }

    public void displayImage(String url, String filter, Drawable fallback) {
        setImage(url, filter, fallback);
    }

    public void setImageUrl(String url, String filter, Drawable fallback) {
        setImage(url, filter, fallback);
    }
}
