/*
 * Starts an image-capture activity from the DealScreen's photo option dialog, asking the camera
 * app to write into a newly created file whose absolute path is kept on the screen as cameraPath.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class CameraOptionListener implements View.OnClickListener {
	final PhotoOptionListener listener;

	CameraOptionListener(PhotoOptionListener photoOptionListener) {
		this.listener = photoOptionListener;
	}

	@Override
	public void onClick(View v) {
		// The chooser dialog is closed first, so it is gone whether or not the camera starts.
		listener.screen.optionDialog.dismiss();
		try {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File filePhoto = AppUtils.createImageFile();
			// When no file could be created, the capture runs without EXTRA_OUTPUT and cameraPath
			// keeps its earlier value.
			if (filePhoto != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
						.fromFile(filePhoto));
				listener.screen.cameraPath = filePhoto.getAbsolutePath();
			}
			listener.screen.startActivityForResult(intent, 102);
		} catch (Exception e) {
			// Failures, such as no camera app being present, are logged and reported with a toast.
			Log.e(getClass().getName(), "Unable to start the camera", e);
			Toast.makeText(listener.screen, "Unable to start the camera", Toast.LENGTH_SHORT).show();
		}
	}
}
