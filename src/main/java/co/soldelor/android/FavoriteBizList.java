package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldelor.adapters.BizListAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.FollowBiz;
import com.soldelor.app.services.FollowingBizService;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class FavoriteBizList extends BaseActivity {
	ListView bizListView;
	ProgressDialog progressDialog;
	BizListAdapter bizAdapter;	
	List<BizProfile> bizList;
	SharedPreferences preferences;
	Toolbar toolbar;
	boolean isLoading = true;
	String className = getClass().getName();
	FavoriteBizListReceiver guestLandingReceiver;
	AnalyticsTracker analytics;
	String pendingUrl;
	View footerView;
	LinearLayout emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_biz_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		toolbar.setTitle(getString(R.string.favBizs));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		bizListView = (ListView)findViewById(R.id.fav_biz_list);
		if (analytics == null)
			analytics = new AnalyticsTracker(this);	
		preferences = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		AppUtils.initCrashReporting();
		emptyView = (LinearLayout)findViewById(R.id.emptyView);
		// Inflated with no parent and hidden until more rows are loading. It is added as a footer
		// before any adapter is attached here.
		footerView =  LayoutInflater.from(this).inflate(R.layout.loadmore_footer, null);
		footerView.setVisibility(View.GONE);
		bizListView.addFooterView(footerView);		
		bizListView.setOnItemClickListener(new FavoriteBizItemClickListener(this));
		bizListView.setOnScrollListener(new FavoriteBizScrollListener(this));
		// The dialog is non-cancelable and is shown before the first request starts.
		progressDialog = createProgressDialog(this, "Please wait...");
		// The first page is requested as soon as the screen is created. The receiver registered in
		// onResume listens for the outcome actions.
		postFollowRequest("https://api.example/app/rest/1_19");
	
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		analytics.trackScreen("FollowBusinessScreen", null, null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        break;
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check stops pause and resume cycles from registering the same receiver again.
		// One receiver instance serves both the processed and the failed action.
		if (guestLandingReceiver == null) {
			guestLandingReceiver = new FavoriteBizListReceiver(this);
			IntentFilter filter = new IntentFilter(
					"GUEST_USER_LANDING_PAGE_PROCESSED");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			registerReceiver(guestLandingReceiver, filter);
			IntentFilter failedFilter = new IntentFilter(
					"GUEST_USER_LANDING_PAGE_FAILED");
			failedFilter.addCategory(Intent.CATEGORY_DEFAULT);
			registerReceiver(guestLandingReceiver, failedFilter);
		}
	}	

	@Override
	protected void onDestroy() {
		if (guestLandingReceiver != null)
			unregisterReceiver(guestLandingReceiver);
		super.onDestroy();
	}
	
public void postFollowRequest(String url) {
	// Raised before the service starts, so isLoading is true for as long as a request is in
	// flight.
	isLoading = true;
	FollowBiz fcuser = new FollowBiz();
	fcuser.setDeviceId(preferences.getString("deviceId", null));
	fcuser.setToken(preferences.getString("token", null));
	fcuser.setuId(preferences.getString("uId", null));
	// The user id comes from ApplicationLoader, while the other ids are read from preferences and
	// may be null.
	fcuser.setUserId(ApplicationLoader.getCurrentUserId());
	// When no location has been saved, these fixed string coordinates are sent instead.
	// Coordinates are stored and sent as strings.
	fcuser.setLat(preferences.getString("currentLat", "28.613889"));
	fcuser.setLon(preferences.getString("currentLng", "77.208889"));
	String userJson = GsonHolder.getGson().toJson(fcuser);
	Intent serviceIntent = new Intent(this,FollowingBizService.class);
	serviceIntent.putExtra("urlToPost",
			url);		
	serviceIntent.putExtra("userJson",userJson);
	startService(serviceIntent);

}


public static ProgressDialog createProgressDialog(Context mContext,
		String message) {
	ProgressDialog dialog = new ProgressDialog(mContext);
	// show() throws BadTokenException when the context's window is gone. The dialog is then still
	// configured and returned, just not on screen.
	try {
		dialog.show();
	} catch (WindowManager.BadTokenException e) {
	}
	dialog.setCancelable(false);
	dialog.setContentView(R.layout.progressdialog);
	TextView tv = (TextView) dialog.findViewById(R.id.text);
	tv.setText(message);
	return dialog;
}



}
