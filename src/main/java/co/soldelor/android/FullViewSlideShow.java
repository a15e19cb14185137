/*
 * Full-screen slideshow of the media attached to one chat message. The "msgId" extra selects the
 * media from ChatStore, a ViewPager shows them, and a line indicator bound to the pager tracks the
 * current page.
 */
package co.soldelor.android;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.soldelor.adapters.MediaSlideshowAdapter;
import com.soldelor.app.UI.LinePageIndicator;
import com.soldelor.app.UI.PageIndicator;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.Media;

import java.util.List;

public class FullViewSlideShow extends BaseActivity {
	ViewPager viewPager;
	ChatStore database;
	String msgId;
	PageIndicator indicator;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_layout);
		msgId=getIntent().getStringExtra("msgId");
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		database=new ChatStore(this);
		// The media query runs on the main thread before the pager is set up.
		List<Media> media=database.getMediaByMsgId(msgId);
		MediaSlideshowAdapter adapter=new MediaSlideshowAdapter(this, media);
		viewPager.setAdapter(adapter);
		LinePageIndicator indicator1 = (LinePageIndicator)findViewById(R.id.indicator);
		indicator=indicator1;
		indicator1.setViewPager(viewPager);
		// density converts dp to pixels; for example, the 2 dp stroke is 4 px at density 2.0.
		final float density = getResources().getDisplayMetrics().density;
		indicator1.setBackgroundColor(0xFFCD1422);
		indicator1.setStrokeWidth(2 * density);
	}

	
}
