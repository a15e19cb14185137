/*
 * Reads all of its state live from the picker through small accessors and keeps no copy. A change
 * to the picker's album list, open album or selection therefore shows on the next redraw.
 * getCount, getItem and getView each branch on whether an album is open.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldelor.messenger.connection.Album;
import com.soldelor.messenger.connection.MediaItem;

import java.util.List;
import java.util.Map;

// Grid of PhotoPickerActivity: the albums (cover = first photo) until one is open, then its photos
// with a border on the selected ones.
class MediaGridAdapter extends BaseAdapter {
	final Context context;
	private final PhotoPickerActivity picker;

	MediaGridAdapter(Context context, PhotoPickerActivity picker) {
		this.context = context;
		this.picker = picker;
	}

	List<Album> albums() {
		return picker.mediaItems;
	}

	Album currentAlbum() {
		return picker.currentAlbum;
	}

	Map<Integer, MediaItem> selected() {
		return picker.selectedPhotos;
	}

	int columnWidth() {
		return picker.columnWidth;
	}

	@Override
	public int getCount() {
		// An open album counts its photos. Otherwise a null album list counts as 0, and three
		// albums give three cells.
		if (currentAlbum() != null)
			return currentAlbum().mediaItems.size();
		return albums() == null ? 0 : albums().size();
	}

	@Override
	public Object getItem(int position) {
		return currentAlbum() != null ? currentAlbum().mediaItems.get(position) : albums().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.photo_picker_item, parent, false);
		// Every cell, new or recycled, is forced to a square whose sides are columnWidth.
		view.setLayoutParams(new AbsListView.LayoutParams(columnWidth(), columnWidth()));
		MediaItem item;
		if (currentAlbum() != null) {
			item = currentAlbum().mediaItems.get(position);
			View frame = view.findViewById(R.id.photo_frame);
			// The selection map is keyed by image id, so a photo gets the border when its id is a
			// key. The else branch clears a border left on a recycled view.
			if (selected() != null && selected().containsKey(item.imageId))
				frame.setBackgroundResource(R.drawable.photoborder);
			else
				frame.setBackgroundDrawable(null);
		} else {
			List<MediaItem> items = albums().get(position).mediaItems;
			// An empty album has no cover, so item stays null and no image is requested.
			item = items.isEmpty() ? null : items.get(0);
		}
		ImageView image = (ImageView) view.findViewById(R.id.media_image);
		// With no item, or with the loader not yet initialized, the image view is left as it was.
		if (item != null && ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().displayImage(item.imageUri, image);
		return view;
	}
}
