/*
 * Reacts to a selection by recording the chosen index on the shared AddingCaption and shifting its
 * related gallery sideways through the left margin of the gallery's layout params.
 */
package co.soldelor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class AddingCaptionSelectListener implements AdapterView.OnItemSelectedListener{
    final AddingCaption caption;
    AddingCaptionSelectListener(AddingCaption caption){
        this.caption = caption;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
            int position, long id) {

        caption.selectedIndex = position;
        // The first item pulls the gallery left by half the screen width plus 120 pixels, so a
        // widthPixels of 1080 gives a left margin of -(540+120) = -660. With a single photo,
        // position 0 matches here before the last-item check.
        if(position==0){
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) caption.relatedGallery.getLayoutParams();            
            p.setMargins(-((caption.metrics.widthPixels/2)+120), p.topMargin, p.rightMargin, p.bottomMargin);
        }else if(position==caption.photos.size()-1){
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) caption.relatedGallery.getLayoutParams();            
            // Only the left margin changes; the top, right and bottom margins are copied back from
            // the current params.
            p.setMargins(0, p.topMargin, p.rightMargin, p.bottomMargin);
        }else{
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) caption.relatedGallery.getLayoutParams();            
            p.setMargins(0, p.topMargin, p.rightMargin, p.bottomMargin);
        }
        
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
