/*
 * Shows the followers of one business in a RecyclerView. onCreate reads the business id, name and
 * follower count from the launching intent. It wires the list, swipe-to-refresh and scroll
 * handling to helper classes that are given this activity, then starts FollowersLoadTask for the
 * first data. The options menu shows the follower count from the same intent, and the Up button
 * closes the screen.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldelor.adapters.FollowerAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.ParticularFollower;

import java.util.List;

public class FollowersActivity extends BaseActivity {
	/**
	 * These fields are package-private, so the load task and the listeners constructed with this
	 * activity can reach them directly.
	 */
	boolean isLoading;
	String nextUrl;
	String listMode;
	SwipeRefreshLayout swipeRefresh;
	String bizId;
	String businessName;
	List<ParticularFollower>followers;
	TextView emptyView;
	FollowerAdapter adapter;
	SharedPreferences preferences;
	AnalyticsTracker tracker;
	co.soldelor.android.ApplicationLoader application;
	RecyclerView followersList;
	Snackbar loadingSnackbar;
	Toolbar toolbar;
	CoordinatorLayout coordinatorLayout;
	String followerCount;
	Button countButton;
	LinearLayoutManager layoutManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.followers_listing);
		AppUtils.initCrashReporting();
		toolbar=(Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.followers));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// FullRedeemhistory and GCMIntentService also read session values from this "heyBizpref"
		// file.
		preferences = getSharedPreferences("heyBizpref", MODE_PRIVATE);
		// The extras "bId", "bName" and "count" arrive as strings; count stays a string until the
		// options menu parses it.
		bizId = getIntent().getStringExtra("bId");
		businessName = getIntent().getStringExtra("bName");
		followerCount=getIntent().getStringExtra("count");

		if(tracker==null){
			tracker = new AnalyticsTracker(this);
		}
		layoutManager=new LinearLayoutManager(this);
		followersList = (RecyclerView)findViewById(R.id.followersList);
		followersList.setLayoutManager(layoutManager);
		followersList.setItemAnimator(new DefaultItemAnimator());
		application = (ApplicationLoader)getApplication();
		emptyView = (TextView) findViewById(R.id.emptyView);;
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		// The refresh listener, and the scroll listener attached at the end of onCreate, both get
		// this activity so they can use its package-private fields.
		swipeRefresh.setOnRefreshListener(new FollowersRefreshListener(this));
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		// Snackbar.make only builds the bar and does not show it. With LENGTH_INDEFINITE, once
		// shown it stays until it is dismissed.
		loadingSnackbar=Snackbar.make(coordinatorLayout, "Loading...", Snackbar.LENGTH_INDEFINITE);
		// The first load starts as soon as the views exist; the scroll listener is attached only
		// afterwards.
		new FollowersLoadTask(this).execute();
		tracker.trackScreen("FollowersScreen", null, null);
		followersList.setOnScrollListener(new FollowersScrollListener(this));

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.followers_menu, menu);
		// The count item uses an action view. The button's background must be a GradientDrawable,
		// or the cast on the next lines fails.
		View countView= ((android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.count_menu)).getActionView();
		countButton=(Button)countView.findViewById(R.id.chat_avatar_image);
		GradientDrawable drawable=(GradientDrawable)countButton.getBackground();
		drawable.setColor(Color.parseColor("#DD191D"));
		// The label is singular or plural by the parsed count: "5" gives "5 Followers", while "1"
		// or "0" gives "1 Follower" or "0 Follower". With no count extra, count stays 0 and the
		// text reads "null Follower". A non-numeric count makes parseInt throw.
		int count=0;
		if(followerCount!=null)
			count=Integer.parseInt(followerCount);
		if(count>1)
			countButton.setText(followerCount+" Followers");
		else 
			countButton.setText(followerCount+" Follower");



		return true;
	}





	@Override
	public void onResume() {
		super.onResume();


	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

		// The Up arrow closes this screen. Any other item returns false, so the platform keeps
		// handling it.
		case android.R.id.home:
			finish();
			return true;
		default:
			return false;
		}

	}
}
