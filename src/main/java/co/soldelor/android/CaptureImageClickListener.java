/*
 * Opens the device camera when the grid cell just past the last stored photo is tapped; taps on
 * photo cells do nothing. It asks AppUtils for a target file, passes that file's URI as the
 * capture output and records the file's absolute path on the screen, so the screen can find the
 * photo when the camera activity returns with request code 1566.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class CaptureImageClickListener implements AdapterView.OnItemClickListener {

	final AddingCameraCaption screen;
	CaptureImageClickListener(AddingCameraCaption screen) {
		this.screen = screen;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        // the cell after the last photo opens the camera
        if (position + 1 > AddingCameraCaption.photos.size()) {

            try {
                Intent cameraIntent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                photoFile = AppUtils.createImageFile();
                // If no file is created, the camera still starts, but without an output extra, and
                // imagePath keeps its previous value.
                if (photoFile != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    screen.imagePath = photoFile.getAbsolutePath();
                }
                screen.startActivityForResult(cameraIntent,
                        1566);

            } catch (Exception e) {
                // Any failure while creating the file or starting the activity is logged and shown
                // as a toast instead of escaping the click handler.
                Log.e(getClass().getName(), "Could not start image capture", e);
                Toast.makeText(screen, "Could not start the camera", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
