/*
 * Opens an image picker over external media from the DealScreen's photo option dialog with request
 * code 100, after checking that some activity can handle the pick intent.
 */
package co.soldelor.android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class GalleryOptionListener implements View.OnClickListener {
	final PhotoOptionListener listener;
	private final PackageManager packageManager;

	GalleryOptionListener(PhotoOptionListener photoOptionListener,
			PackageManager packageManager) {
		this.listener = photoOptionListener;
		this.packageManager = packageManager;
	}

	@Override
	public void onClick(View v) {
		// The chooser dialog is closed before anything else, so it disappears even when no picker
		// exists.
		listener.screen.optionDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				Media.EXTERNAL_CONTENT_URI);
		List<ResolveInfo> list = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);
		// The picker is launched only if some activity handles ACTION_PICK on external images;
		// otherwise a toast is shown.
		if (list.size() > 0) {
			try {
				listener.screen.startActivityForResult(intent, 100);
			} catch (Exception e) {
				// Launch failures are only printed, and the user sees no message in that case.
				e.printStackTrace();
			}
		} else
			Toast.makeText(listener.screen, "This intent is unavailable!",
					1000).show();
	}

}
