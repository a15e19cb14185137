/*
 * Hosts two fragments in a ViewPager. The pager adapter receives this activity, the fragment
 * manager, the titles and their count, and the SlidingTabLayout is bound to that pager. Only the
 * intent action decides which tab opens first. A static appContext exposes the live instance, and
 * closeScreen lets other classes finish it.
 */
package co.soldelor.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.SlidingTabLayout;

/**
 * Rewards wallet: tab 0 the points (RewardsScreen), tab 1 the history (RewardHistoryScreen).
 * Action "11" (alert/push mInfo) opens on the history tab.
 */
public class Rewards extends BaseActivity {

	static Context appContext;
	AnalyticsTracker tracker;
	/**
	 * The order fixes the tab indexes, so index 1 in onCreate is the "History" entry.
	 */
	CharSequence[] titles = {"Rewards", "History"};
	ViewPager viewPager;
	SlidingTabLayout tabLayout;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lead_request_layout);
		appContext = this;
		AppUtils.initCrashReporting();
		tracker = new AnalyticsTracker(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Rewards");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		viewPager.setAdapter(new RewardsPagerAdapter(this, getSupportFragmentManager(), titles, titles.length));
		tabLayout.setDistributeEvenly(true);
		tabLayout.setCustomTabColorizer(new RewardsColorProvider(this));
		tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		tabLayout.setViewPager(viewPager);
		// Calling equals on the literal means an intent with no action simply stays on tab 0.
		if ("11".equals(getIntent().getAction())) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracked on every resume rather than once in onCreate, so each return to the screen is
		// counted.
		tracker.trackScreen("Rewards", null, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static only if it still refers to this instance, so a newer screen's
		// reference survives.
		if (appContext == this) {
			appContext = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Lets RedeemDialogListener finish this screen before opening a fresh one.
	 */
	public void closeScreen() {
		finish();
	}
}
