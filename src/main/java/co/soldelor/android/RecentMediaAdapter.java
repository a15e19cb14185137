/*
 * Fills MediaGridAdapter's data hooks from a RecentPhotoPickerActivity. Each hook reads the
 * picker's field at call time, so the grid follows whatever the picker holds then.
 */
package co.soldelor.android;

import android.content.Context;

import com.soldelor.messenger.connection.Album;
import com.soldelor.messenger.connection.MediaItem;

import java.util.List;
import java.util.Map;

// The same grid for RecentPhotoPickerActivity.
class RecentMediaAdapter extends MediaGridAdapter {
	private final RecentPhotoPickerActivity picker;

	RecentMediaAdapter(Context context, RecentPhotoPickerActivity picker) {
		super(context, null);
		this.picker = picker;
	}

	@Override
	List<Album> albums() {
		return picker.mediaItems;
	}

	@Override
	Album currentAlbum() {
		return picker.currentAlbum;
	}

	@Override
	Map<Integer, MediaItem> selected() {
		// Returns the picker's own map, not a copy, so the grid and picker see one selection.
		return picker.selectedPhotos;
	}

	@Override
	int columnWidth() {
		return picker.columnWidth;
	}
}
