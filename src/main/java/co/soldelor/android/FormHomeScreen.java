/*
 * Shows the start screen of a request form: a title, a list of display items and a bottom button,
 * all taken from the serialized HomeScreen in the launching intent. Row taps go to
 * HomeScreenItemClickListener. Taps on the list area and on the bottom button go to one
 * FormHomeContinueClickListener, and that listener is given this activity so it can call
 * closeScreen. When the Form's scb value is "Yes", a chat menu item appears, and picking it opens
 * the chat screen for the BizProfile passed in the intent.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.HomeScreen;

public class FormHomeScreen extends BaseActivity {
	ListView list;
	Button bottomButton;
	TextView titleView;
	Form form;
	String bgImageUrl;
	HomeScreen homeScreen;
	private DisplayImageOptions displayOptions;
	String subCatId;
	LinearLayout mainLayout,listLayout;
	Toolbar toolbar;
	AnalyticsTracker tracker;
	/**
	 * Static reference to the most recently created instance. onCreate sets it, and the chat menu
	 * item uses it to start the chat screen. It holds that activity until the next onCreate
	 * replaces it or that activity is destroyed.
	 */
	public static Context appContext;
	MenuInflater menuInflater;
	BizProfile bizProfile;
	/**
	 * @return the appContext
	 */
	public static Context getAppContext() {
		return appContext;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_demo);
		// The static reference is set early in onCreate. onDestroy clears it only if no newer
		// instance has replaced it.
		appContext=this;
		AppUtils.initCrashReporting();	
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Create Request");

		bottomButton=(Button)findViewById(R.id.bottom_btn);
		titleView=(TextView)findViewById(R.id.titleTxt);
		list=(ListView)findViewById(R.id.list);
		mainLayout=(LinearLayout)findViewById(R.id.main_layout);
		listLayout=(LinearLayout)findViewById(R.id.listLayout);
		tracker=new AnalyticsTracker(this);
		// Image options: the preload drawable is shown for empty or failed URIs, and the view is
		// reset before each load. Images are cached on disk, scaled exactly, decoded as RGB_565 at
		// 2 bytes per pixel, and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.preload).showImageOnFail(
				R.drawable.preload).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(
						Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
						.build();
		Intent intent=getIntent();
		// form, homeScreen and bizProfile come in as Serializable extras. homeScreen is
		// dereferenced a few lines later, so the "homeScreenData" extra is required. The chat menu
		// item reads bizProfile.
		form=(Form) intent.getSerializableExtra("form");
		homeScreen=(HomeScreen)intent.getSerializableExtra("homeScreenData");
		subCatId = intent.getStringExtra("subCatId");
		bizProfile = (BizProfile)intent.getSerializableExtra("bizProfile");
		bgImageUrl=homeScreen.getBgImageUrl();
		Log.d(getClass().getName(), "bgImgurl===================="+bgImageUrl);
		// The list area and the bottom button share one listener.
		listLayout.setOnClickListener(clickListener);
		titleView.setText(homeScreen.getTitle());
		bottomButton.setText(homeScreen.getButtonText());
		bottomButton.setOnClickListener(clickListener);
		HomeScreenListAdapter adapter=new HomeScreenListAdapter(this, this, R.layout.home_list_item, homeScreen.getDisplayItemList());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new HomeScreenItemClickListener(this));
		
	}

	/**
	 * This field initializer runs during construction, before onCreate, so the listener holds this
	 * activity before any view has been looked up.
	 */
	View.OnClickListener clickListener=new FormHomeContinueClickListener(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menuInflater = getMenuInflater();
		// The chat menu appears only when scb equals "Yes", in any letter case. A null form or a
		// null scb inflates nothing, but returning true still lets the menu display.
		if(form != null && form.getScb() != null && form.getScb().equalsIgnoreCase("Yes")){
			menuInflater.inflate(R.menu.lead_home_screen_menu, menu);
		}
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
			case R.id.menu_chat:
				// The business logo URL is passed as both fileId and bizPic, and the business name
				// as both endUserName and bName.
				Intent intent = new Intent(FormHomeScreen.this,ChatListFragment1.class);
				intent.putExtra("bid",bizProfile.getbId());
				intent.putExtra("endUserName", bizProfile.getbName());        	    
				intent.putExtra("fileId", bizProfile.getlUrl());        	 
				intent.putExtra("bName", bizProfile.getbName());
				intent.putExtra("bizPic", bizProfile.getlUrl());
				startActivity(intent);
				return true;
		default:
			return false;
		}
	}

	/**
	 * Helper listeners call this to end the activity.
	 */
	public void closeScreen(){

		finish();
	}
	@Override
	protected void onResume() {
			super.onResume();
			// The screen is tracked on every resume, not only on creation, so each return to the
			// screen is counted again.
			tracker.trackScreen("FormHomeScreen", null, null);
	}

	@Override
	protected void onDestroy() {
		// Clearing only when the reference still points here keeps a newer instance's reference
		// intact when an older instance is destroyed.
		if (appContext == this) {
			appContext = null;
		}
		super.onDestroy();
	}
}
