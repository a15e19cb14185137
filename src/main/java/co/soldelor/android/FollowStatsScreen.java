/*
 * Lists stats for one kind of points, configured by the launching intent's extras: screen title,
 * stats URL, id list, status, type, request id, point id and name, and an enable flag. The point
 * id chooses the action button's text and listener in onCreate, and the action-view menu item in
 * onCreateOptionsMenu. The extras and stored credentials are packed into a GuestVO whose JSON
 * feeds FollowStatsLoadTask. The scroll, item-click and refresh listeners are each given this
 * activity and share its fields.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.bean.GuestVO;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

public class FollowStatsScreen extends BaseActivity {
	Toolbar toolbar;
	ProgressBar loadMoreProgress;
	View footerView;
	com.soldelor.adapters.ShareWalletAdapter adapter;
	PullToRefreshListView listView;
	SharedPreferences preferences;
	TextView followNowButton;
	TextView rewardText;
	TextView helpText;
	
	String to_be_recharged;
	String ids;
	String status;
	String type;
	AnalyticsTracker analytics;
	String enabledFlag;
	String requestId;
	String pointName;
	String pointIdValue;	
	String statsUrl;
	boolean isLoading;
	String nextUrl;
	private View.OnClickListener referClickListener = new FollowStatsShareClickListener(this);
	private View.OnClickListener dealClickListener = new FollowStatsDealClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_stats);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		String screenTitle = getIntent().getStringExtra("screenType");
		toolbar.setTitle(screenTitle);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		listView = (PullToRefreshListView) findViewById(R.id.followList);
		helpText = (TextView) findViewById(R.id.helptxt);
		followNowButton = (TextView) findViewById(R.id.Follownow);
		ViewGroup parent = (ViewGroup) getLayoutInflater().inflate(
				R.layout.list_header, listView, false);
		// The header is added as not selectable. ListView counts headers in item positions, so
		// positions reaching the item click listener are offset by at least one.
		listView.addHeaderView(parent, null, false);
		rewardText = (TextView) parent.findViewById(R.id.Rewardtext);
		AppUtils.initCrashReporting();
		if (analytics == null)
			analytics = new AnalyticsTracker(this);

		// The footer holds the load-more progress bar and starts hidden.
		footerView = getLayoutInflater().inflate(R.layout.loadmore_footer, null);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		statsUrl = getIntent().getStringExtra("statsUrl");
		ids = getIntent().getStringExtra("ids");
		status = getIntent().getStringExtra("status");
		type =  getIntent().getStringExtra("type");
		pointIdValue =  getIntent().getStringExtra("pointId");
		requestId = getIntent().getStringExtra("reqid");
		pointName = getIntent().getStringExtra("pointname");
		enabledFlag = getIntent().getStringExtra("isEnable");
		// Comparing from the constant side lets a missing pointId fall through every branch: the
		// button keeps its layout text, gets no listener, and no screen is tracked. Id 2 clears
		// the text and adds no listener.
		if("5".equalsIgnoreCase(pointIdValue))
		{
			followNowButton.setText("Refer business");
			analytics.trackScreen(pointName+"Screen", null, null);
			followNowButton.setOnClickListener(referClickListener);
		}
		else if("2".equalsIgnoreCase(pointIdValue))
		{
			followNowButton.setText("");
			analytics.trackScreen(pointName+"Screen", null, null);	
		}
		else if("4".equalsIgnoreCase(pointIdValue))
		{
			followNowButton.setText("Add Deal");
			analytics.trackScreen(pointName+"Screen", null, null);
			followNowButton.setOnClickListener(dealClickListener);
		}
		GuestVO user = new GuestVO();
		// Only the id list is skipped when absent; every other setter receives whatever the extras
		// or preferences hold, including null.
		if(ids != null)
			user.setId(ids);
		user.setStatus(status);
		user.setToken(preferences.getString("token", null));
		user.setuId(preferences.getString("uId", null));
		user.setUserId(preferences.getString("userId", null));
		user.setDeviceId(preferences.getString("deviceId", null));
		user.setType(type);
		user.setReqId(requestId);
		String userJson = GsonHolder.getGson().toJson(user);
		if (AppConfig.DEBUG)
			Log.d(getClass().getName(), "user json===========" + userJson);
		listView.setOnScrollListener(new FollowStatsScrollListener(this));
		listView.setOnItemClickListener(new FollowStatsItemClickListener(this));
		listView.setOnRefreshListener(new FollowStatsUpdateListener(this));
		// Without a network the list is never loaded here, and the toast is the only feedback.
		if (AppUtils.isNetworkAvailable()) {
			new FollowStatsLoadTask(this, userJson).execute();
		} else {
			Toast.makeText(this, "" + AppUtils.getStringById(R.string.check_internet_string),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();

		
		// A menu action appears only for point ids 5 and 4, and only when isEnable is not "1"; an
		// absent flag counts as not "1".
		if("5".equalsIgnoreCase(pointIdValue))
		{
			if(!"1".equalsIgnoreCase(enabledFlag))
			{
			inflater.inflate(R.menu.refermenu, menu);
			// The item is cast to SupportMenuItem to reach its action view; the click listener
			// goes on that view's redeem_layout rather than on the item itself.
			android.support.v4.internal.view.SupportMenuItem referItem = (android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.refer_biz);
			// Layout of Text bar
			View refer_layout = referItem.getActionView();
			RelativeLayout linkLayout = (RelativeLayout) refer_layout.findViewById(R.id.redeem_layout);
			TextView refer_text = (TextView) refer_layout.findViewById(R.id.pointtxt);
			refer_text.setText("Refer Business ");
			linkLayout.setOnClickListener(new FollowStatsShareAppClickListener(this));
			} 
		}
		else if("4".equalsIgnoreCase(pointIdValue))
		{ 	if(!"1".equalsIgnoreCase(enabledFlag))
			{
			// Same layout ids as the refer branch, with the deal text and
			// FollowStatsDealButtonListener.
			inflater.inflate(R.menu.dealmenu, menu);
			android.support.v4.internal.view.SupportMenuItem referItem = (android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.deal_biz);
			// Layout of Text bar
			View deal_layout = referItem.getActionView();
			RelativeLayout linkLayout = (RelativeLayout) deal_layout.findViewById(R.id.redeem_layout);
			TextView deal_text = (TextView) deal_layout.findViewById(R.id.pointtxt);
			deal_text.setText("Add a bill ");
			linkLayout.setOnClickListener(new FollowStatsDealButtonListener(this));
			}
		  
		}
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		super.onOptionsItemSelected(item);
		// The superclass result is ignored; only home and the two action items count as handled.
		boolean result = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.deal_biz:
			Intent dealIntent = new Intent(this, DealScreen.class);
			startActivity(dealIntent);
			break;
		case R.id.refer_biz:
			Intent refIntent = new Intent(this, ShareAppScreen.class);
			// isSharePartner is passed as the int 1, so ShareAppScreen has to read it as an int.
			refIntent.putExtra("isSharePartner", 1);
			startActivity(refIntent);
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

}
