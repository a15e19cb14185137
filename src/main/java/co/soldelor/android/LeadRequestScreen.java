/*
 * Hosts the request lists in two tabs, "Ongoing " and "Completed". A ViewPager is fed by
 * TabPagerAdapter, and a SlidingTabLayout spaces the tabs evenly and colours them through
 * ConstantColorProvider. A static field exposes the current instance as a Context to other
 * classes. refreshLeads posts an event on the messenger EventBus so its subscribers reload.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.SlidingTabLayout;

public class LeadRequestScreen extends BaseActivity {

	AnalyticsTracker tracker;
    /**
     * Holds the most recently created instance. Cleared when that instance is destroyed.
     */
    public static Context activityContext;
	Toolbar toolbar;

	SlidingTabLayout tabLayout;

    /**
     * tabCount and titles both go to TabPagerAdapter. Here the count is 2 and titles has two
     * entries.
     */
    int tabCount = 2;
    CharSequence[] titles = {"Ongoing ", "Completed"};
  /* Allow external classes to access the activity context. */
  public static Context getAppContext() {
    return activityContext;
  }
  ViewPager viewPager;
	TabPagerAdapter adapter;
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lead_request_layout);
		  // The static reference is set first, so getAppContext returns this instance while the
		  // rest of onCreate runs.
		  activityContext = this;
		  AppUtils.initCrashReporting();
	    	tracker = new AnalyticsTracker(this);
		  activityContext = this;
		  toolbar = (Toolbar) findViewById(R.id.toolbar);
		  toolbar.setTitle("Requests");
		  toolbar.setTitleTextColor(Color.WHITE);
		  setSupportActionBar(toolbar);
		  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		  preferences = this.getSharedPreferences("heyBizpref", 0); // 0 - for private mode

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        adapter =  new TabPagerAdapter(this,getSupportFragmentManager(),titles,tabCount);

        viewPager.setAdapter(adapter);

        tabLayout.setDistributeEvenly(true);

		tabLayout.setCustomTabColorizer(new ConstantColorProvider(this));
		tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// The tab strip is linked last, after the pager already has its adapter and the tab
		// styling is set.
		tabLayout.setViewPager(viewPager);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		tracker.trackScreen("LeadRequestScreen", null, null);
	}

	@Override
	protected void onDestroy() {
		// The reference is cleared only if it still points here. An instance created before this
		// one is destroyed therefore stays reachable.
		if (activityContext == this) {
			activityContext = null;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return false;
	}

	/**
	 * Lets code that holds this activity, e.g. through getAppContext, close the screen.
	 */
	public void closeScreen(){
		finish();
	}

	/** Makes the ongoing list reload (OngoingLeadRequestFragment observes 50019). */
	public void refreshLeads(){
		// The event carries Boolean.TRUE as its payload to every subscriber of id 50019.
		com.soldelor.messenger.connection.EventBus.getInstance().post(50019, Boolean.TRUE);
	}
}
