/*
 * Shows a list of Media items in a ViewPager, one slideshow_item page per entry. The constructor
 * configures the shared ImageLoader with launcher-icon placeholders and with memory and disk
 * caching. instantiateItem builds each image URL from the media_base_url preference plus the
 * item's id and extension, then adds the page to the pager; destroyItem removes it. Pages are cast
 * to LinearLayout when matched or removed, so the layout root has to be one.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.soldelor.android.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.messenger.pojo.Media;

import java.util.List;

public class MediaSlideshowAdapter extends PagerAdapter {

	private List<Media> mediaList;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	SharedPreferences prefs;
	private DisplayImageOptions options;
	private Context context;

	public MediaSlideshowAdapter(Context context,List<Media> mediaList) {
		this.mediaList = mediaList;

		
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
		context).defaultDisplayImageOptions(options).build();

// The object from ImageLoader.getInstance() receives the config built just above, before any page asks it for an
// image.
imageLoader = ImageLoader.getInstance();
imageLoader.init(config);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		prefs = context.getSharedPreferences("heyBizpref",Context.MODE_PRIVATE);

	}

	@Override
	public int getCount() {
		return mediaList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// The inflater is fetched again from the stored context for each page, replacing the one
		// obtained in the constructor.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.slideshow_item, container,
				false);
		
		ImageView bizImage = (ImageView) itemView.findViewById(R.id.bizImage);

		
	
		 // With a base of "m/", id 42 and extension "jpg", the URL is "m/42.jpg". If the
		 // preference is unset, getString returns null and the URL starts with the text "null".
		 imageLoader.displayImage( prefs.getString("media_base_url", null)
					+ mediaList.get(position).getId()+"."+mediaList.get(position).getFe(),
					bizImage,options);

	

		((ViewPager) container).addView(itemView);



		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);


	}


}
