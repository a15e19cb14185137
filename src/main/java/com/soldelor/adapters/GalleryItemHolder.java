/*
 * Caches a gallery row's image and play-icon views for reuse.
 */
package com.soldelor.adapters;

import android.widget.ImageView;

import com.soldelor.app.UI.BackupImageView1;

public class GalleryItemHolder {
	public BackupImageView1 image;
	public ImageView playIcon;

}
