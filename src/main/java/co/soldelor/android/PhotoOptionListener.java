/*
 * Builds a new untitled chooser dialog on each click, offering camera and gallery options for a
 * DealScreen.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

class PhotoOptionListener implements View.OnClickListener {
	final DealScreen screen;

	PhotoOptionListener(DealScreen dealScreen) {
		this.screen = dealScreen;
	}

	@Override
	public void onClick(View v) {
		// The application context's package manager is handed to the gallery listener, which uses
		// it to check for a picker.
		PackageManager packageManager = screen.getApplicationContext()
				.getPackageManager();
		// The dialog is stored on the screen so the camera and gallery listeners can dismiss it
		// before starting their activities.
		screen.optionDialog = new Dialog(screen);
		screen.optionDialog.setCanceledOnTouchOutside(true);
		screen.optionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		screen.optionDialog.setContentView(R.layout.chooseoption);
		LinearLayout camera = (LinearLayout) screen.optionDialog
                .findViewById(R.id.camera_layout);
		LinearLayout gallery = (LinearLayout) screen.optionDialog
                .findViewById(R.id.gallery_layout);
		camera.setOnClickListener(new CameraOptionListener(this));
		gallery.setOnClickListener(new GalleryOptionListener(this,
				packageManager));
		screen.optionDialog.show();
	}

}
