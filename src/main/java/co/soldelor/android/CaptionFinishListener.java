/*
 * Closes the AddingCameraCaption screen it was built with when the attached view is clicked.
 */
package co.soldelor.android;

import android.view.View;

class CaptionFinishListener implements View.OnClickListener {
    final AddingCameraCaption caption;

    CaptionFinishListener(AddingCameraCaption caption) {
        this.caption = caption;
    }

    @Override
    public void onClick(View v) {
        caption.finish();
    }
}
