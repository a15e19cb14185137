/*
 * Holds the three views of one subcategory row so LeadSubcategoryAdapter can store it as the row's
 * tag and reuse the views when the row is recycled; the references are set once in the constructor
 * and only read afterwards.
 */
package co.soldelor.android;

import android.widget.ImageView;
import android.widget.TextView;

import com.soldelor.app.UI.BackupImageView1;

/**
 * Lead subcategory item view holder
 */
class SubcategoryViewHolder {
    private TextView titleView;
    private ImageView iconView;
    private BackupImageView1 imageView;

    public SubcategoryViewHolder(TextView textView, ImageView imageView1, BackupImageView1 imageView2) {
        titleView = textView;
        iconView = imageView1;
        imageView = imageView2;
    }
    public BackupImageView1 getImage() {
        return imageView;
    }
    public ImageView getIcon() {
        return iconView;
    }
    public TextView getTitle() {
        return titleView;
    }
}
