/*
 * Shows one stored notification, found by the "msgId" extra, with an optional media slideshow,
 * description text and action links. onCreate reads the ChatStore row into fields such as bid,
 * bName, bizPic and mInfo. onCreateOptionsMenu later uses those fields to fill in the toolbar
 * title and business image, so the menu depends on onCreate having run first. onResume reports the
 * screen to analytics under the business name.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldelor.adapters.SlideshowAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.UI.LinePageIndicator;
import com.soldelor.config.AppConfig;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.Deal;
import com.soldelor.messenger.pojo.Media;
import com.soldelor.messenger.pojo.NotificationData;

import java.util.List;

public class NotificationDetail extends BaseActivity{

	BackupImageView bizImage;
	TextView profileText;
	ViewPager viewPager;
	LinePageIndicator pageIndicator;
	LinearLayout sendHeyLayout,detailsLayout;
	ChatStore messageDatabase;
	TextView notificationText;
	String bizPic;
	SharedPreferences prefs;
	String msgId;

	long timeStamp;
	String bName,direction;
	String bid,mInfo,description,msgType;
	Deal deal;
	Toolbar toolbar;
	AnalyticsTracker analytics;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_detail);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if(AppConfig.debugMode)
		{
			AppUtils.exportDatabase();
		}
		AppUtils.initCrashReporting();
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		profileText=(TextView)findViewById(R.id.viewProfileTxt);
		sendHeyLayout=(LinearLayout)findViewById(R.id.sendHey); 
		detailsLayout=(LinearLayout)findViewById(R.id.viewdeails);
		notificationText=(TextView)findViewById(R.id.notificationTxt);
		messageDatabase=new ChatStore(this);
		pageIndicator=(LinePageIndicator)findViewById(R.id.indicator);
		prefs=getSharedPreferences("heyBizpref",0);
		msgId=getIntent().getStringExtra("msgId");
		msgType=getIntent().getStringExtra("msgType");
		if(analytics==null)
		{
			analytics=new AnalyticsTracker(this);
		}

		// Only a msgType of "2" shows the slideshow pager; any other value, including a missing
		// extra, hides it.
		if("2".equals(msgType))
		{
			viewPager.setVisibility(View.VISIBLE);			
		}
		else
		{
			viewPager.setVisibility(View.GONE);
		}
		// moveToFirst runs before the count check; with no matching row every data field stays
		// null and the views keep their layout defaults.
		Cursor c=messageDatabase.getNotificationsByMsgId(msgId);
		c.moveToFirst();

		if(c.getCount()>0){
			NotificationData data=NotificationData.fromCursor(c);
			bid=data.getBid();
			bName=data.getbName();
			direction=data.getDirection();
			bizPic=data.getBizPic();
			timeStamp=data.getTimeStamp();
			mInfo=data.getmInfo();
			deal=data.getDeal();
			description=data.getDescription();


			List<Media> mediaList=messageDatabase.getMediaByMsgId(msgId);
			// With media present the indicator is bound to the pager; without media the indicator
			// is hidden.
			if(mediaList!=null && mediaList.size()>0)
			{
				SlideshowAdapter slideshowAdapter=new SlideshowAdapter(this, mediaList,msgId);
				viewPager.setAdapter(slideshowAdapter);			
				pageIndicator.setViewPager(viewPager);
				final float density = getResources().getDisplayMetrics().density;
				pageIndicator.setBackgroundColor(0xFFCD1422);
				// The stroke is 2 dp converted to pixels, so on a screen of density 3.0 it is 6
				// pixels wide.
				pageIndicator.setStrokeWidth(2 * density);
			}else
			{
				pageIndicator.setVisibility(View.GONE);
			}

			if(description!=null && description.length()>0){
				notificationText.setText(description);
			}else{
				notificationText.setVisibility(View.GONE);
			}
		}
		c.close();
		sendHeyLayout.setOnClickListener(new NotificationChatButtonListener(this));
		// The label defaults to "View"; an mInfo of "10" changes it to "Go to Rewards" and hides
		// the chat layout.
		String json="View";
		if("10".equals(mInfo)){
			sendHeyLayout.setVisibility(View.GONE);
			json="Go to Rewards";
		}else{
			sendHeyLayout.setVisibility(View.VISIBLE);
		}
		profileText.setText(json);
		detailsLayout.setOnClickListener(new DetailButtonListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId())
		{
		// Only the home (up) item is handled, and it closes this screen; any other item returns
		// false.
		case android.R.id.home:
			finish();
			return true;

		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.notification_details_menu, menu);
		// The image view lives inside the menu item's action view, so it can only be found after
		// the menu is inflated here.
		bizImage =(BackupImageView)((SupportMenuItem)menu.findItem(R.id.notification_menu)).getActionView().findViewById(R.id.notification_biz_image);
		bizImage.setOnClickListener(new BizLogoClickListener(this));
		ImageOptions options=new ImageOptions();
		if(bName!=null && bName.trim().length()>0)
		{
			// The name is split on single spaces and only the first two words are passed on: "Sol
			// Del Or" gives "Sol" and "Del", while a one-word name passes null as the second part.
			String[] nameParts=bName.split(" ");
			if(nameParts.length>=2)
			{
				options.setName(Integer.parseInt(bid), nameParts[0], nameParts[1], true);
			}else
				options.setName(Integer.parseInt(bid), nameParts[0], null, true);

		}		
		getSupportActionBar().setTitle(bName);
		// The image URL is the stored "media_base_url" preference followed by the URL-decoded
		// bizPic.
		bizImage.setImageUrl(prefs.getString("media_base_url", null)+AppUtils.urlDecode( bizPic ), null, options);		
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		analytics.trackScreen("AlertDetailScreen_"+bName, null, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
