/*
 * Binds LeadSubcategory items to list rows that show a title and a logo. getView inflates a row
 * once, caches its views in a SubcategoryViewHolder stored as the view's tag, and reads them back
 * when the row is reused. It then sets the title and builds ImageOptions from the subcategory id
 * and the first one or two words of the title. Finally it loads the logo from the owner's base URL
 * joined to the item's logo path.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.LeadSubcategory;

import java.util.List;

/**
 * Lead subcategory adapter
 */
class LeadSubcategoryAdapter extends ArrayAdapter<LeadSubcategory> {

    private LayoutInflater inflater;
    final LeadSubcategoryList owner;

    public LeadSubcategoryAdapter(LeadSubcategoryList context, Context _context,
                                  List<LeadSubcategory> objects) {
        // The label id follows the ArrayAdapter constructor contract; the rows themselves are
        // still bound by getView below.
        super(_context, R.layout.lead_subcategory_item, R.id.lblListHeader, objects);
        this.owner = context;
        inflater = LayoutInflater.from(_context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LeadSubcategory mSubCategory = getItem(pos);
        SubcategoryViewHolder viewHolder ;
        TextView details = null;
        BackupImageView1 catImg = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lead_subcategory_item,
                    null);
            details = (TextView) convertView.findViewById(R.id.lblListHeader);
            ImageView catarr = (ImageView) convertView.findViewById(R.id.cat_arr);
            catImg = (BackupImageView1) convertView.findViewById(R.id.img);

            viewHolder = new SubcategoryViewHolder(details, catarr, catImg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubcategoryViewHolder) convertView.getTag();
            details = viewHolder.getTitle();
            viewHolder.getIcon();
            catImg = viewHolder.getImage();

        }

        details.setText(mSubCategory.getSct());
        ImageOptions _imageOptions = new ImageOptions();
        // Options are configured only for a non-blank title: for "Home Cleaning" the words "Home"
        // and "Cleaning" are passed, for "Plumbing" only "Plumbing" and null. The id is parsed as
        // an int, so a non-numeric id throws here.
        if(mSubCategory.getSct() != null && mSubCategory.getSct().trim().length() > 0) {
            if(mSubCategory.getSct().split(" ").length >= 2)
                _imageOptions.configure(Integer.parseInt(mSubCategory.getScId()), mSubCategory.getSct().split(" ")[0], mSubCategory.getSct().split(" ")[1], true);
            else
                _imageOptions.configure(Integer.parseInt(mSubCategory.getScId()), mSubCategory.getSct().split(" ")[0], null, true);
        }
        // Decoding happens after joining, so encoded characters in the base URL and in the logo
        // path are both decoded.
        catImg.loadImage(Utilities.urlDecode(owner.mbUrl
                + mSubCategory.getScLogo()), null, _imageOptions);

        return convertView;
    }
}
