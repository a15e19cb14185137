/*
 * Keeps the caption screen's selectedIndex in step with the spinner and shifts the related gallery
 * sideways. The first item pulls the gallery left by half the screen width plus 120 pixels, and
 * every other item sets its left margin to zero.
 */
package co.soldelor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class CaptionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddingCameraCaption caption;

    CaptionSpinnerListener(AddingCameraCaption caption) {
        this.caption = caption;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        caption.selectedIndex = position;

        if (position == 0) {
            ViewGroup.MarginLayoutParams marLp = (ViewGroup.MarginLayoutParams)caption.relatedGallery.getLayoutParams();
            // Example: on a 1080-pixel-wide screen the left margin becomes -(540 + 120) = -660,
            // while the top, right and bottom margins keep their current values.
            marLp.setMargins(-(caption.metrics.widthPixels / 2 + 120), marLp.topMargin, marLp.rightMargin, marLp.bottomMargin);
        } else if (position == AddingCameraCaption.photos.size() - 1) {

            ViewGroup.MarginLayoutParams marLp = (ViewGroup.MarginLayoutParams)caption.relatedGallery.getLayoutParams();

            marLp.setMargins(0, marLp.topMargin, marLp.rightMargin, marLp.bottomMargin);
        } else {

            ViewGroup.MarginLayoutParams marLp = (ViewGroup.MarginLayoutParams)caption.relatedGallery.getLayoutParams();

            marLp.setMargins(0, marLp.topMargin, marLp.rightMargin, marLp.bottomMargin);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
