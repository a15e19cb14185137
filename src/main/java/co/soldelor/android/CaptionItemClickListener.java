/*
 * Handles taps on the caption screen's item list. A position inside the photo list moves the pager
 * to that photo; any later position reopens the photo picker with the current selection and
 * username, then finishes the caption screen.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CaptionItemClickListener implements AdapterView.OnItemClickListener {
    final AddingCaption caption;

    CaptionItemClickListener(AddingCaption caption) {
        this.caption=caption;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions map one-to-one to pager pages: with three photos, positions 0 to 2 move the
        // pager and position 3 or beyond opens the picker.
        if(i<caption.photos.size())
        caption.pager.setCurrentItem(i);
        else{
            if(PhotoPickerActivity.getContext()!=null)
            {
                ((PhotoPickerActivity)PhotoPickerActivity.getContext()).closeScreen();

            }
            Intent in=new Intent(caption,PhotoPickerActivity.class);
            in.putExtra("selectedPhoto",caption.selectedPhotos);
            in.putExtra("username",caption.username);
            caption.startActivity(in);
            caption.finish();
        }
    }
}
