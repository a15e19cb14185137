package com.soldelor.messenger.connection;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import co.soldelor.android.ApplicationLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the phone's photo albums from MediaStore.
 */
public class AppConfig {

	/**
	 * Reads the albums on a background thread and posts event 50008 with {code, ArrayList<Album>,
	 * total photo count} on the main thread. Albums are ordered by their newest photo.
	 */
	public static void loadAlbums(final int code) {
		new Thread(new Runnable() {
			public void run() {
				LinkedHashMap<String, Album> albums = new LinkedHashMap<String, Album>();
				int total = 0;
				Cursor cursor = null;
				try {
					String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
							MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };
					cursor = ApplicationLoader.appContext.getContentResolver().query(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
							MediaStore.Images.Media.DATE_TAKEN + " DESC");
					while (cursor != null && cursor.moveToNext()) {
						String path = cursor.getString(3);
						if (path == null)
							continue;
						String bucketId = cursor.getString(1);
						Album album = albums.get(bucketId);
						if (album == null) {
							album = new Album(cursor.getString(2));
							albums.put(bucketId, album);
						}
						album.mediaItems.add(new MediaItem(cursor.getInt(0), Uri.fromFile(new File(path)).toString()));
						total++;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null)
						cursor.close();
				}
				final ArrayList<Album> result = new ArrayList<Album>(albums.values());
				final int count = total;
				// The pickers update their views in the callback, so it is posted on the main thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						EventBus.getInstance().post(50008, code, result, count);
					}
				});
			}
		}).start();
	}
}
