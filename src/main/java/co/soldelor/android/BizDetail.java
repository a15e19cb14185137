/*
 * Shows one business's profile screen. onCreate binds views and click listeners. It then
 * serializes a CreateBizProfile request and hands it to BizDetailsService; the request carries ids
 * and tokens from the "heyBizpref" preferences, the business id from the intent or the key from a
 * viewed link, and image sizes from the screen. While the screen is resumed, ProfileReceiver is
 * registered for the processed and failed broadcasts. populateProfile fills the views from a
 * BizProfile, builds the gallery list and inflates the options menu, so onCreateOptionsMenu must
 * already have stored menu and menuInflater. toggleFollow and onBackPressed share the follow state
 * through followChanged.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.soldelor.adapters.LocationAdapter;
import com.soldelor.adapters.BizMediaGalleryAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Address;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.CreateBizProfile;
import com.soldelor.app.bean.FollowBiz;
import com.soldelor.app.bean.PhoneStats;
import com.soldelor.app.bean.Picture;
import com.soldelor.app.bean.Timing;
import com.soldelor.app.bean.Video;
import com.soldelor.app.services.BizDetailsService;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.database.ChatStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BizDetail extends BaseActivity 
{ 
	public static byte firstCodeByte = 57;
	public static byte secondCodeByte = 114;
	public static byte thirdCodeByte = 98;
	public static byte fourthCodeByte = 100;
	/**
	 * Read by the menu handlers, toggleFollow, sendPhoneStats and showCallDialog; populateProfile
	 * takes its profile as a parameter of the same name and does not assign this field.
	 */
	BizProfile bizProfile;
	ListView locationListView;
	AlertDialog dialog;
	AlertDialog.Builder dialogBuilder = null;
	SharedPreferences prefs;
	/**
	 * Stays null until populateProfile finds still pictures; allPictures is what the gallery
	 * adapter shows and can end up being the same list object as videoPictures.
	 */
	List<Picture> pictures=null;
	List<Picture> allPictures = new ArrayList<Picture>();
	List<Picture> videoPictures = new ArrayList<Picture>();
	MenuInflater menuInflater;
	/**
	 * Set only in onCreateOptionsMenu; populateProfile inflates into it and toggleFollow changes
	 * item 0's icon, so both fail if it is still null.
	 */
	Menu menu;
	String bizId,bizKey;
	/**
	 * Flipped by toggleFollow when following; while true, onBackPressed hands startIndex back to
	 * the caller with RESULT_OK.
	 */
	boolean followChanged;
	/**
	 * The caller's "index" extra (0 when absent), echoed back after a follow change.
	 */
	int startIndex;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader; 
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	
	private ProfileReceiver profileReceiver;
	/**
	 * Static, so it refers to the most recently created or resumed instance of this screen until it is destroyed.
	 */
	static Context appContext;
	ChatStore messengerClient;
	
	TextView viewerCountText,followersCountText,bizNameText,descText,addressText,timingText,brandTimeText,brandDetailText,
	dealText,aboutHeadingText,timingHeadingText,locationHeadingText, galleryMoreText,updateText,urlText;
	ImageView callButton,dealIcon;
	LinearLayout sendHeyLayout,dealButton,bottomLayout,topLayout,galleryLayout,baseLayout,serviceLayout;
	BackupImageView1 bizLogoView;
	Gallery photoGallery;
	ViewPager viewPager;
	AnalyticsTracker analyticsTracker;
	ArrayList<String> mediaUrls = new ArrayList<String>();
	ProgressDialog loadingDialog;
	ImageView mapImageView;
	CardView webLinkCard;
	String fromChatSource;
	Toolbar toolbar;
	
	ImageOptions logoAvatarOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.biz_detail_test);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.biz_details));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		baseLayout = (LinearLayout) findViewById(R.id.baselayout);
        // Also reassigned in onResume and cleared in onDestroy, so the static field points at the
        // screen most recently shown.
        appContext = this;
        AppUtils.initCrashReporting();
        // The preload drawable stands in while loading, for an empty uri and on failure;
        // populateProfile reuses these options for the static map image.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.preload)
        		.showImageForEmptyUri(R.drawable.preload).showImageOnFail(R.drawable.preload).cacheInMemory(true).cacheOnDisc(true).build();
        
	    com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(appContext)
			.defaultDisplayImageOptions(imageOptions).build();
	    
	    imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance(); 
	    // The shared loader is configured here with imageOptions as its defaults before any image
	    // is requested.
	    imageLoader.init(config);
	    
		topLayout=(LinearLayout)findViewById(R.id.topLayout);
		prefs=getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		
		if(analyticsTracker==null)
			analyticsTracker = new AnalyticsTracker(this);
		
		dealText=(TextView)findViewById(R.id.dealTxtBottom);
		updateText=(TextView)findViewById(R.id.update_txt);
		photoGallery=(Gallery)findViewById(R.id.photoGallery);
		galleryLayout=(LinearLayout)findViewById(R.id.gallerylayout);
		adjustGalleryMargin(photoGallery);
		descText=(TextView)findViewById(R.id.desc);
		brandTimeText=(TextView)findViewById(R.id.brandTime);
		brandDetailText=(TextView)findViewById(R.id.brandDetail);

		addressText=(TextView)findViewById(R.id.addressTxt);
		timingText=(TextView)findViewById(R.id.timingTxt);
		galleryMoreText=(TextView)findViewById(R.id.gallerymoreTxt);
		aboutHeadingText=(TextView)findViewById(R.id.aboutHeadingTxt);
		locationHeadingText=(TextView)findViewById(R.id.locationHeadingTxt);
		timingHeadingText=(TextView)findViewById(R.id.timingHeadingTxt);
		urlText=(TextView)findViewById(R.id.url_Txt);
		webLinkCard=(CardView)findViewById(R.id.weblink_layout);
		mapImageView=(ImageView)findViewById(R.id.mapImages);
		serviceLayout=(LinearLayout)findViewById(R.id.servicelayout);
		fromChatSource=getIntent().getStringExtra("fromChat");
		locationListView=(ListView)findViewById(R.id.locationList);
		// The underline spans the whole sentence, from index 0 to its length.
		SpannableString content = new SpannableString("Click on picture to enlarge");
		content.setSpan(new UnderlineSpan(), 0, "Click on picture to enlarge".length(), 0);
		galleryMoreText.setText(content);

		if(AppUtils.isTablet())
		{
			descText.setTextSize(18);
			galleryMoreText.setTextSize(18);
			addressText.setTextSize(18);
			aboutHeadingText.setTextSize(18);
			locationHeadingText.setTextSize(18);
			timingHeadingText.setTextSize(18);
			timingText.setTextSize(18);
		}
		
		dealIcon=(ImageView)findViewById(R.id.deal_icon);
		bizLogoView=(BackupImageView1)findViewById(R.id.bizLogo);
		dealButton=(LinearLayout)findViewById(R.id.dealBtn);
		dealButton.setOnClickListener(new BizDealButtonListener(this));
	
		updateText.setOnClickListener(new PostUpdatesListener(this));
		
		viewerCountText=(TextView)findViewById(R.id.viewer_count);
		bizNameText=(TextView)findViewById(R.id.biz_name);
		followersCountText=(TextView)findViewById(R.id.followers_count);
		
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		sendHeyLayout=(LinearLayout)findViewById(R.id.sendHey);		
		callButton=(ImageView)findViewById(R.id.callBtn);
		bottomLayout=(LinearLayout)findViewById(R.id.bottomLayout);

        messengerClient=new ChatStore(this);
		// May be null when the screen was opened from a link; the request then identifies the
		// business by bizKey instead.
		bizId = getIntent().getStringExtra("bId");
		startIndex = getIntent().getIntExtra("index", 0);
		fromChatSource= getIntent().getStringExtra("fromChat");
				
		Intent intent=getIntent();
		// Opened from a link: the last path segment is the business key
		if(Intent.ACTION_VIEW.equals(intent.getAction()))
		{
			// Example: a link ending in "/shop-42.html" gives the last segment "shop-42.html",
			// which becomes "shop-42"; a trailing "/" does not yield an empty key, because split
			// drops trailing empty strings.
			String uri[]=intent.getDataString().split("/");
			bizKey=uri[uri.length-1];
			if(app.text.StringUtils.contains(bizKey, "html"))
				bizKey=app.text.StringUtils.remove(bizKey, ".html");
		}
		
		if(AppUtils.isTablet())
        {
			// Sizes here are raw pixels, not dp, applied only on tablets.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
			params.setMargins(10, 10, 10, 10);  //left, top, right, bottom
			bizLogoView.setLayoutParams(params);
			RelativeLayout.LayoutParams rParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
			rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomLayout.setLayoutParams(rParams);
        }
		
		followersCountText.setOnClickListener(new FollowersClickListener(this));
		photoGallery.setOnItemClickListener(new FullViewItemListener(this));
		galleryLayout.setOnClickListener(new FullViewClickListener(this));
		mapImageView.setOnClickListener(new MapClickListener(this));

		callButton.setOnClickListener(new CallClickListener(this));
	
		sendHeyLayout.setOnClickListener(new SendHeyClickListener(this));
		// Created here but not shown by this method.
		loadingDialog=AppUtils.createProgressDialog(this, "Loading...");
	    String popularMemJson=null;
	    CreateBizProfile getBizProfile=null;
	    getBizProfile=new CreateBizProfile();
	    getBizProfile.setVersion(ApplicationLoader.getVersionName());
	    getBizProfile.setDeviceId(prefs.getString("deviceId", null));
	    getBizProfile.setToken(prefs.getString("token", null));
	    // Without a stored uId, the token is sent as the uId.
	    if(prefs.getString("uId", null)!=null)
	    {
	    	getBizProfile.setuId(prefs.getString("uId", null));
	    }
	    else
	    	getBizProfile.setuId(prefs.getString("token", null));
		getBizProfile.setbId(bizId);
		getBizProfile.setUserId(prefs.getString("userId", null));
		// Height and width are both derived from the screen width, so the requested picture is
		// square; the logo asks for 70dp on each side.
		getBizProfile.setPicH(""+(AppUtils.screenSize.x*AppUtils.density));
		getBizProfile.setPicW(""+(AppUtils.screenSize.x*AppUtils.density));
		getBizProfile.setLogoH(""+AppUtils.dpToPx(70));
		getBizProfile.setLogoW(""+AppUtils.dpToPx(70));
		getBizProfile.setbKey(bizKey);
		popularMemJson=GsonHolder.getGson().toJson(getBizProfile);
		Intent profileIntent=new Intent(BizDetail.this,BizDetailsService.class);
		profileIntent.putExtra("userJson", popularMemJson);
		if (AppConfig.DEBUG)
			Log.d(getClass().getName(), "biz detail==============="+popularMemJson);
		// The result arrives later as a broadcast; the receiver for it is registered only in
		// onResume.
		startService(profileIntent);
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
	}

	@Override
	protected void onDestroy()
	{
		// Cleared only if no newer instance has replaced the static reference since.
		if(appContext==this)
			appContext=null;
		super.onDestroy();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		appContext = this;
		// A fresh receiver is registered for both actions on each resume; the single
		// unregisterReceiver call in onPause removes both registrations.
		profileReceiver=new ProfileReceiver(this);
		IntentFilter intentFilter = new IntentFilter("BIZ_PROFILE_PROCESSED");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(profileReceiver, intentFilter);
		
		IntentFilter intentFilter1 = new IntentFilter("BIZ_PROFILE_FAILED");
		intentFilter1.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(profileReceiver, intentFilter1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(profileReceiver!=null)
			unregisterReceiver(profileReceiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		this.menu=menu;
		// No items are inflated here; populateProfile inflates the menu once the profile has
		// arrived.
		menuInflater=getMenuInflater();
		return true;
	}

	void populateProfile(BizProfile bizProfile)
	{
		analyticsTracker.trackScreen("BusinessDetailsScreen_"+bizProfile.getbName(), null, null);
		// A null or empty web site hides the whole link card.
		if(bizProfile.getWebSite()!=null && !bizProfile.getWebSite().equals(""))
			urlText.setText(bizProfile.getWebSite());
		else
			webLinkCard.setVisibility(View.GONE);
		viewerCountText.setText(new StringBuilder().append(bizProfile.getvCount()).append(" Views").toString());
		followersCountText.setText(new StringBuilder().append(bizProfile.getfCount()).append(" Followers").toString());
		followersCountText.setClickable(true);
		logoAvatarOptions = new ImageOptions();
		if(bizProfile.getServiceLocation()!=null && bizProfile.getServiceLocation().size()>0)
		{
			serviceLayout.setVisibility(View.VISIBLE);
			LocationAdapter locationAdapter = new LocationAdapter(this, R.layout.biz_detail_loc_item, bizProfile.getServiceLocation());
			locationListView.setAdapter(locationAdapter);
			// The list height is set from its rows by AppUtils.setListViewHeight before the
			// adapter is notified.
			AppUtils.setListViewHeight(locationListView);
			locationAdapter.notifyDataSetChanged(); 
		}
		else
			serviceLayout.setVisibility(View.GONE);
		String name[]=bizProfile.getbName().split(" ");
		if(bizProfile.getbName()!=null && bizProfile.getbName().trim().length()>0)
		{
			// Initials come from the first two words, so "Sol de Oro" uses "Sol" and "de"; a
			// one-word name passes null as the second. The business id must parse as an int.
			if(name.length >= 2)
			{
				logoAvatarOptions.setInitials(Integer.parseInt(bizProfile.getbId()), name[0],
						name[1], true);
			}
			
			else
			{
				logoAvatarOptions.setInitials(Integer.parseInt(bizProfile.getbId()), name[0],
						null, true);
			}
		}
		// The logo URL is the stored media base followed by the URL-decoded logo path.
		bizLogoView.setImage(new StringBuilder().append(prefs.getString("media_base_url",null))
					.append(AppUtils.urlDecode(bizProfile.getlUrl())).toString(), null, logoAvatarOptions);

		
		if(bizProfile.getTiming()!=null)
		{
			Timing timing=bizProfile.getTiming();
			// Example output: "Mon to Fri (9:00 - 18:00 )".
			timingText.setText(new StringBuilder().append(timing.getfDay())
								.append(" to ")	.append(timing.gettDay())
								.append(" (").append(timing.getfTime())
								.append(" - ").append(timing.gettTime()).append(" )")
								.toString());
		}
		
		descText.setText(bizProfile.getDesc());
		bizNameText.setText(bizProfile.getbName());
		
		Address address=bizProfile.getAddress();
		if(address!=null)
			addressText.setText(new StringBuilder().append(address.getAdd()).append(",")
								.append(address.getCity()).append(",").append(address.getState())
								.append(",").append(address.getCountry()).toString());
		
		if(bizProfile !=null && bizProfile.getLat()!=null && bizProfile.getLon()!=null)
		{
			String imgUrl;
			// Locale.US keeps '.' as the decimal mark in each %f, which prints six decimals; the
			// scale expression always evaluates to 1.
			imgUrl = String.format(Locale.US,"https://maps.googleapis.com/maps/api/staticmap?center=%f,%f&zoom=16&size=480x300&maptype=roadmap&scale=%d" +"&markers=color:blue|size:big|%f,%f&sensor=false",
                    Float.valueOf(bizProfile.getLat()),Float.valueOf(bizProfile.getLon()),Integer.valueOf(Math.min(2, (int) Math.ceil(1))),Float.valueOf(bizProfile.getLat()),Float.valueOf(bizProfile.getLon()));
			imageLoader.displayImage(imgUrl, mapImageView,imageOptions);
		}

		if(bizProfile !=null && bizProfile.getVideo()!=null && bizProfile.getVideo().size()>0)
		{
			List<Video> videos=bizProfile.getVideo();
			for (int i = 0; i < videos.size(); i++) 
			{
				// Each video is copied into a Picture carrying its url, vUrl and baseUrl, so the
				// gallery adapter can show both kinds in one list.
				Picture vPicture=new Picture();
				vPicture.setUrl(videos.get(i).getUrl());
				vPicture.setvUrl(videos.get(i).getvUrl());
				vPicture.setBaseUrl(videos.get(i).getBaseUrl());		
				videoPictures.add(vPicture);
			}
			// allPictures now refers to the videoPictures list itself, so the addAll below appends
			// still pictures after the videos in that same list.
			allPictures=videoPictures;
		}
		
		
		if(bizProfile !=null && bizProfile.getPicture()!=null && bizProfile.getPicture().size()>0)
		{
			pictures=bizProfile.getPicture();
			allPictures.addAll(pictures);
		}
		else
			allPictures=videoPictures;
		
		try
		{
			if(allPictures!=null && allPictures.size()>0)
			{
				BizMediaGalleryAdapter galleryAdapter=new BizMediaGalleryAdapter(this, R.layout.gallry_item, allPictures);
				photoGallery.setAdapter(galleryAdapter);
			}
			else
			{
				photoGallery.setVisibility(View.GONE);
				galleryLayout.setVisibility(View.GONE);
			}
			
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// mediaUrls holds only still pictures (vUrl null); FullViewItemListener maps gallery positions
		// to its indexes. Example: "img/a.jpg?w=300" becomes the media base plus "img/a.jpg".
		if(pictures!=null && pictures.size()>0)
		{
			for (int i = 0; i < pictures.size(); i++)
			{
				if(pictures.get(i).getvUrl()==null)
				{
					String url[]= AppUtils.urlDecode(pictures.get(i).getUrl()).split("\\?");
					mediaUrls.add(new StringBuilder().append(prefs.getString("media_base_url", null)).append(url[0]).toString());
				}
						
			}
		}
		// A callEnabled of 0 hides the call button; any other value shows it.
		if(bizProfile.getCallEnabled()==0)
			callButton.setVisibility(View.GONE);
		else
			callButton.setVisibility(View.VISIBLE);
				
		// Inflated on every call, so running this twice on the same menu adds the items again.
		menuInflater.inflate(R.menu.biz_detail_menu, menu);
		
		if(bizProfile.getHasDeal()>0)
		{
			dealText.setText("Deals");
			dealButton.setBackgroundColor(Color.parseColor("#12A6AA"));
		}
		else
		{
			dealButton.setBackgroundColor(Color.parseColor("#AEAEAE"));
			dealText.setText("No Deals");
		}		
			
		sendHeyLayout.setVisibility(View.VISIBLE);

		// An fd of "1" gives the header a tinted background; anything else, including null, gives
		// white.
		String fd=bizProfile.getFd();
		if(fd!=null && "1".equals(fd))
			topLayout.setBackgroundColor(Color.parseColor("#FFFFDF"));
		else
			topLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
		// A follow of "1" shows the likes icon, matching the value toggleFollow sets on follow.
		if("1".equals(bizProfile.getFollow()))
		{
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.likes));
        }
		else
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.heart_red));

		updateText.setTextColor(Color.BLUE);
		
		String recentStatus = null;
		// The owner always sees the link, labelled "Add Broadcasts" when there is no recent
		// update. Other users see "Latest Broadcasts", or no link at all when there is none.
		if(prefs.getString("userId", null).equals(bizProfile.getoId()))
		{
			if(bizProfile.getRecentUpdate()==0)
			{
				recentStatus="Add Broadcasts";
			}
			else
				recentStatus="Latest Broadcasts";
		}
			
		else
		{
			if(bizProfile.getRecentUpdate()==0)
			{
				recentStatus="Add Broadcasts";
				updateText.setVisibility(View.GONE);
			}
			else
				recentStatus="Latest Broadcasts";
		}
					
		SpannableString updateContent = new SpannableString(recentStatus);
		updateContent.setSpan(new UnderlineSpan(), 0, updateContent.length(), 0);
		updateText.setText(updateContent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		super.onOptionsItemSelected(item);
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			break;
			
		case R.id.follow:
			toggleFollow();
			break;
		case R.id.share_menu:
			if(AppUtils.isNetworkAvailable())
			{
				// Sharing needs a network and an active status of "1".
				if("1".equals(bizProfile.getStatus()))
					AppUtils.showShareDialog(this, bizProfile.getBizShareContent());
				else
					Toast.makeText(this, "Your business is not active.", Toast.LENGTH_LONG).show();
			}
			else
				Toast.makeText(appContext, R.string.check_internet_string, Toast.LENGTH_LONG).show();
			break;

		default:
			// Unhandled items return false so other handlers may take them.
			return false;
		}

		return true;
	}
	
	public void sendPhoneStats(String deviceNo)
	{
		PhoneStats stats=new PhoneStats();
		stats.setuId(prefs.getString("uId", null));
		stats.setUserId(ApplicationLoader.getCurrentUserId());
		stats.setToken(prefs.getString("token", null));
		stats.setMob(deviceNo);
		stats.setbId(bizProfile.getbId());
		// Uses the bizProfile field, so it assumes a profile has already been stored there.
		stats.setIsGoogle("1");
		
		String statsJson = GsonHolder.getGson().toJson(stats);
		StatsRequestTask statsTask=new StatsRequestTask(this, statsJson);
		statsTask.execute();
		
	}

	@Override
	public void onBackPressed()
	{
		// setResult runs before finish so the caller receives the index; super.onBackPressed still
		// runs afterwards.
		if(followChanged)
		{
			Intent intent=new Intent();
			intent.putExtra("index", startIndex);
			setResult(RESULT_OK, intent);
			finish();
		}
		super.onBackPressed();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
	}
	
	public void showCallDialog()
	{
		String mob=bizProfile.getMob();
		
		Dialog callDialog = new Dialog(BizDetail.this);
		callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callDialog.setContentView(R.layout.custom_call_layout);
		callDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ListView callListView=(ListView)callDialog.findViewById(R.id.list);
		// A comma-separated number list becomes one row each: "111, 222" gives "111" and " 222",
		// keeping the space.
		String numbers[]=mob.split(",");
		CallNumberAdapter callNumberAdapter=new CallNumberAdapter(this, BizDetail.this, numbers);
		callListView.setAdapter(callNumberAdapter);
		
		callDialog.show();
				
		callListView.setOnItemClickListener(new CallNumberClickListener(this, callNumberAdapter));
	}
	
	private void toggleFollow()
	{
		FollowBiz followBrand=new FollowBiz();
		followBrand.setVersion(ApplicationLoader.getVersionName());
		// The intent's id wins; a screen opened from a link falls back to the loaded profile's id.
		followBrand.setbId(bizId!=null ? bizId : bizProfile.getbId());
		followBrand.setToken(prefs.getString("token", null));
		followBrand.setDeviceId(prefs.getString("deviceId", null));
	
		followBrand.setuId(prefs.getString("uId", null));
		
		followBrand.setUserId(ApplicationLoader.getCurrentUserId());
		// Stored coordinates are sent as strings, with fixed fallback values when none were saved.
		followBrand.setLat(prefs.getString("currentLat", "28.613889"));
		followBrand.setLon(prefs.getString("currentLng", "77.208889"));
		
		
		
		// A follow of "0" follows at once and updates the icon before the request finishes; any
		// other value, including null, asks for confirmation before unfollowing.
		if("0".equals(bizProfile.getFollow()))
		{
			followChanged=!followChanged;
			analyticsTracker.trackEvent("BusinessDetailsScreen_"+bizProfile.getbName(), "button_pressed",
					"FollowBusiness", null, null);
			bizProfile.setFollow("1");
			menu.getItem(0).setIcon(R.drawable.likes);
			followBrand.setFollow("1");
			
			String bizJson = GsonHolder.getGson().toJson(followBrand);
			FollowTask followTask=new FollowTask(this, bizJson);
			followTask.execute(new String[0]);
		}
		else
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setMessage(AppUtils.getStringById(R.string.unfollowMessage) +" "+bizProfile.getbName()+"?");
			alertDialogBuilder.setTitle("Are you sure !");
			alertDialogBuilder.setPositiveButton("Yes",new UnfollowConfirmListener(this, followBrand));

			alertDialogBuilder.setNegativeButton("No",new UnfollowNoListener(this));
			dialog = alertDialogBuilder.create();
			dialog.show();
		}
		
	}
	
	/**
	 * Shifts the gallery left so its first item sits near the left edge. Example with width 1080
	 * and density 3: mediaWidth is 315 and spacing 30, so margin is -(1080-315-60) = -705. Only
	 * when the screen is no wider than one item is the centring formula used instead.
	 */
	private void adjustGalleryMargin(Gallery gallery){
		WindowManager wm = (WindowManager) getSystemService(BizDetail.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        
        int mediaWidth=dpToPx(105);
        int spacing=dpToPx(10);
        
        int margin;
        if(width <= mediaWidth)
        	margin=(int) -(width/2-mediaWidth/2-spacing);
        else
        	margin=-(width-mediaWidth-2*spacing);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        mlp.setMargins(margin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
	}
	/**
	 * Rounds to the nearest pixel: 105dp at density 2.0 gives 210.5, which truncates to 210.
	 */
	public int dpToPx(int dp) {
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    int px = (int)(dp * (getResources().getDisplayMetrics().density) + 0.5);  
	    return px;    
	}
	
	/**
	 * The dialog cannot be cancelled, so dismissing it goes through the OK button's listener.
	 */
	public void showMessage(String message){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setTitle("Message");
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton("OK",new BizMessageOkListener(this));

		dialog = alertDialogBuilder.create();
		dialog.show();
	
	}
}
