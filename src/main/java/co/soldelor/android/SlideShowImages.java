/*
 * Full-screen viewer for the media items of one ConversationItem passed in the intent. onCreate
 * configures the shared image loader and reads the conversation and sender name. The pager adapter
 * and page counter are only created in onCreateOptionsMenu, so pages appear once the menu is
 * built. The save item downloads the current page's image through the same loader, unless that
 * item already has a local path.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.adapters.MediaPagerAdapter;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.ConversationItem;

public class SlideShowImages extends BaseActivity {

	ViewPager viewPager;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	public TextView pageCounter;
	int currentPosition = 1;
	ChatStore tracker;
	String senderName;
	ConversationItem conversation;
	Toolbar toolbar;
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slideshow);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Media");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = this.getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);
		tracker = new ChatStore(this);
		// Empty or failed URIs show the preload drawable. Images are cached on disk, scaled
		// exactly, decoded as RGB_565 with EXIF orientation applied, and faded in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.preload)
				.showImageOnFail(R.drawable.preload)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(imageOptions)
				.build();

		// ImageLoader is a process-wide singleton, so this configuration is shared with any other
		// screen that uses it.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		conversation = (ConversationItem) getIntent().getSerializableExtra("message");
		senderName = getIntent().getStringExtra("senderName");
		viewPager = (ViewPager) findViewById(R.id.viewPager);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			// Respond to the action bar's Up/Home button
			finish();
			return true;

		case R.id.save_menu:
			// The pager index is used directly as the index into getMel().
			int position = viewPager.getCurrentItem();
			if (conversation != null) {
				// An item that already has a local path is only reported; nothing is downloaded.
				if (conversation.getMel().get(position).getlPath() != null) {
					Toast.makeText(this, "Image already in your SD card!!", Toast.LENGTH_LONG).show();
				} else {
					if (conversation.getMel().size() > 0) {
						String mediaUrl = conversation.getMel().get(position).getmUrl();
						String mediaDecoded = AppUtils.urlDecode(mediaUrl);
						// Strips the query string from the decoded URL. For example,
						// img/p.jpg?sig=abc becomes img/p.jpg, which is then appended to the saved
						// media_base_url. If that preference is unset, the prefix becomes the text
						// null.
						String[] splittedUrl = mediaDecoded.split("\\?");
						String fullUrl = preferences.getString("media_base_url", null) + splittedUrl[0];
						// The undecoded mUrl is passed on as the name that ImageSaveListener
						// receives.
						downloadImage(fullUrl, mediaUrl);
					}

				}
			}
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.multiple_item, menu);
		MenuItem item = menu.findItem(R.id.chat_menu_avatar);
		View counterView = ((android.support.v4.internal.view.SupportMenuItem) item).getActionView();
		pageCounter = (TextView) counterView.findViewById(R.id.chat_avatar_image);
		// Here conversation must be non-null, though the save branch checks for null. The counter
		// starts at 1 over the media count, and the page listener is attached before the adapter
		// is set.
		pageCounter.setText("" + 1 + "/" + conversation.getMel().size());
		viewPager.setOnPageChangeListener(pageChangeListener);
		MediaPagerAdapter mediaPager = new MediaPagerAdapter(this, conversation, senderName, imageLoader, imageOptions);
		viewPager.setAdapter(mediaPager);
		return true;
	}

	public void downloadImage(String url, String name) {
		Log.d(getClass().getName(), "splitted Url=======  " + url);
		// loadImage is asynchronous; the loaded image and the name reach ImageSaveListener later.
		imageLoader.loadImage(url, imageOptions, new ImageSaveListener(this, name));
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new SlideShowPageListener(this);

}
