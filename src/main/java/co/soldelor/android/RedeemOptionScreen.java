/*
 * Loads redeem options with one request built from stored credentials. load() runs the first load
 * and each pull to refresh through RedeemOptionSubmitTask. The scroll listener fetches further
 * pages through RedeemOptionLoader, using nextPageUrl as the page to ask for and isLoading to keep
 * a second page request from starting while one is marked as running.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.RedeemAdapter;
import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.UI.RefreshListener;
import com.soldelor.app.bean.GuestVO;
import com.soldelor.app.bean.RedeemType;
import com.soldelor.media.GsonHolder;

import java.util.List;

/**
 * Redeem options (1_33): recharge, merchandise, buy-now rows of RedeemAdapter; more on scroll,
 * pull to refresh. Started by RewardsScreen's redeem button.
 */
public class RedeemOptionScreen extends BaseActivity {

	/**
	 * Static handle to the live screen, reached through getAppContext; onDestroy clears it only if
	 * it still points at this instance.
	 */
	static Context appContext;
	PullToRefreshListView optionsList;
	RedeemAdapter guestHelper;
	List<RedeemType> redeemTypes;
	boolean isLoading;
	/** The next page's URL (wallet.nextURL); null when there is none. */
	String nextPageUrl;
	View progressBar, progressSpinner, footerView, footerProgress;
	TextView rewardText;
	SharedPreferences preferences;
	String requestJson;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redeem_option_screen);
		appContext = this;
		AppUtils.initCrashReporting();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Redeem");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = getSharedPreferences("heyBizpref", MODE_PRIVATE);
		optionsList = (PullToRefreshListView) findViewById(R.id.statList);
		rewardText = (TextView) findViewById(R.id.Rewardtext);
		progressBar = findViewById(R.id.progressLayout);
		progressSpinner = findViewById(R.id.progress);
		// Inflated with no parent and added as a hidden footer; it is shown only when a further
		// page is requested.
		footerView = getLayoutInflater().inflate(R.layout.loadmore_footer, null);
		footerProgress = footerView.findViewById(R.id.load_more_progressBar);
		footerView.setVisibility(View.GONE);
		optionsList.addFooterView(footerView);

		// The JSON is built once here and reused for every load and page, so preference changes
		// after onCreate are not sent until the screen is created again.
		GuestVO request = new GuestVO();
		request.setVersion(ApplicationLoader.getVersionName());
		request.setUserId(preferences.getString("userId", null));
		request.setToken(preferences.getString("token", null));
		request.setuId(preferences.getString("uId", null));
		request.setDeviceId(preferences.getString("deviceId", null));
		requestJson = GsonHolder.getGson().toJson(request);

		optionsList.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				load();
			}
		});
		optionsList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Forwards the event to the pull-to-refresh list so its own scroll handling still
				// runs alongside this listener.
				optionsList.onScrollStateChanged(view, scrollState);
				boolean atEnd;
				try {
					// True when the footer is the last visible row, e.g. footer at position 20 and
					// last visible position 20; any exception counts as not at the end.
					atEnd = view.getPositionForView(footerView) == view.getLastVisiblePosition();
				} catch (Exception e) {
					atEnd = false;
				}
				// All four conditions must hold. isLoading is set first so later scroll-state
				// changes cannot start a duplicate request for the same page.
				if (atEnd && !isLoading && nextPageUrl != null && AppUtils.isNetworkAvailable()) {
					isLoading = true;
					footerView.setVisibility(View.VISIBLE);
					footerProgress.setVisibility(View.VISIBLE);
					new RedeemOptionLoader(RedeemOptionScreen.this, requestJson, nextPageUrl).execute(new String[0]);
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				optionsList.onScroll(view, first, visible, total);
			}
		});
		load();
	}

	void load() {
		if (AppUtils.isNetworkAvailable()) {
			new RedeemOptionSubmitTask(this, requestJson).execute(new String[0]);
		} else {
			// Offline, the refresh is still marked complete so the pull indicator does not stay
			// open.
			optionsList.onRefreshComplete("updated");
			Toast.makeText(this, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check keeps a newer instance's reference when an older instance is destroyed after
		// it.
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
		// Items other than Up return false after the superclass call.
		return false;
	}

	/**
	 * Lets RedeemDialogListener finish this screen once a redeem request is placed.
	 */
	public void closeScreen() {
		finish();
	}
}
