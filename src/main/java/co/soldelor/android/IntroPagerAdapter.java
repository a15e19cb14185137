/*
 * Pager adapter for a fixed set of three intro pages. Each page view is inflated from one layout
 * and filled by position from IntroScreen's parallel arrays pageIcons, pageTitles, pageMessages
 * and pageSubMessages. setPrimaryItem recolors the pageIndicator children so the current one
 * stands out. The page views themselves are the keys the pager tracks: instantiateItem adds them
 * and destroyItem removes them.
 */
package co.soldelor.android;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class IntroPagerAdapter extends android.support.v4.view.PagerAdapter{

    final IntroScreen activity;

    IntroPagerAdapter(IntroScreen activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Each of IntroScreen's four arrays needs at least this many entries, because
        // instantiateItem indexes them by position.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View msgView = View.inflate(container.getContext(),
                R.layout.intro_view_layout, null);
        ImageView imageView = (ImageView) msgView
                .findViewById(R.id.icon_image1);
        TextView headerText = (TextView) msgView
                .findViewById(R.id.header_text);
        TextView messageText = (TextView) msgView
                .findViewById(R.id.message_text);
        TextView subMessageText = (TextView) msgView
                .findViewById(R.id.message_text_1);
        // Added at index 0. Matching relies on isViewFromObject(View, Object) comparing the view with the object
        // returned here.
        container.addView(msgView, 0);
        imageView.setImageResource(activity.pageIcons[position]);
        subMessageText.setText(activity.getString(activity.pageSubMessages[position]));
        headerText.setText(activity.getString(activity.pageTitles[position]));
        // Only the message is parsed as HTML, so markup in that string resource renders as
        // styling. The other texts are set as plain strings.
        messageText
                .setText(Html.fromHtml(activity.getString(activity.pageMessages[position])));

        return msgView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // change backgrounds of indicators
        int childCount = activity.pageIndicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View indicator = activity.pageIndicator.getChildAt(i);
            if (i == position) {
                indicator.setBackgroundColor(0xFFDD191D);
            } else {
                indicator.setBackgroundColor(0xFFBBBBBB);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Returning null saves no adapter state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are ignored instead of being passed on to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
