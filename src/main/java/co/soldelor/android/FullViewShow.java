/*
 * Full-screen image gallery. A ViewPager pages over the URL list from the intent, opening at the
 * given position, with a circle indicator and a close button that finishes the activity. onCreate
 * configures the process-wide ImageLoader singleton before the pager adapter is created.
 */
package co.soldelor.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.adapters.FullViewPagerAdapter;
import com.soldelor.app.UI.CirclePageIndicator;
import com.soldelor.app.UI.PageIndicator;

import java.util.ArrayList;

public class FullViewShow extends Activity{

	ArrayList<String> urls;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	int position;
	ViewPager viewPager;
	ImageView closeButton;
	PageIndicator indicator;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullview);
		closeButton=(ImageView)findViewById(R.id.closeBtn);
		// Each image shows the nophotos drawable while loading, for an empty URI and on failure.
		// Results are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.nophotos).showImageForEmptyUri(
				R.drawable.nophotos).showImageOnFail(R.drawable.nophotos).cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.getApplicationContext())
		.defaultDisplayImageOptions(displayOptions).build();
		AppUtils.initCrashReporting();
		// The ImageLoader is a process-wide singleton; the options in this config become the
		// defaults for loads that pass no options of their own.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		 CirclePageIndicator indicator1 = (CirclePageIndicator)findViewById(R.id.indicator);
       indicator=indicator1;
		urls=getIntent().getStringArrayListExtra("urlList");
		// Opens on the first page when no position is given.
		this.position=getIntent().getIntExtra("position", 0);
		viewPager=(ViewPager)findViewById(R.id.fullviewPager);
		FullViewPagerAdapter adapter=new FullViewPagerAdapter(this, urls);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
		 indicator1.setViewPager(viewPager);
		// urls is used without a null check, both by the adapter and in this loop, so the
		// "urlList" extra is required.
		for(int i=0;i<urls.size();i++){
			Log.d(getClass().getName(), "image url========>>> "+urls.get(i));
		}
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FullViewShow.this.finish();
				}
		});
	}
	
}
