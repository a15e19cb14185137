/*
 * Builds one credentials request when the view is created and gives that same JSON to both the
 * refresh listener and the first load task. The scroll listener and the tasks receive this
 * fragment, whose package fields (isLoading, nextPageUrl, footer and list views) they can reach.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.WalletHistoryAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

/**
 * Second tab of Rewards: the redeemed/earned history (1_26), more on scroll, pull to refresh.
 */
public class RewardHistoryScreen extends Fragment {
	Activity activity;
	PullToRefreshListView historyList;
	WalletHistoryAdapter historyAdapter;
	View footerView, footerProgress, progressBar, emptyLayout, textLayout;
	TextView rewardText, emptyText;
	boolean isLoading;
	/** The next page's URL; null when there is none. */
	String nextPageUrl;
	SharedPreferences preferences;
	AnalyticsTracker analytics;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onCreateView reads preferences and shows toasts through this activity; onAttach runs
		// before onCreateView, so it is set in time.
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.reward_history, container, false);
		// Mode 0 is MODE_PRIVATE; this is the same preferences file the other screens read.
		preferences = activity.getSharedPreferences("heyBizpref", 0);
		analytics = new AnalyticsTracker(activity);
		historyList = (PullToRefreshListView) view.findViewById(R.id.statList);
		progressBar = view.findViewById(R.id.progress);
		rewardText = (TextView) view.findViewById(R.id.Rewardtext);
		emptyLayout = view.findViewById(R.id.listLayout);
		textLayout = view.findViewById(R.id.linear_txt_layout);
		emptyText = (TextView) view.findViewById(R.id.emptyTxt);
		footerView = inflater.inflate(R.layout.loadmore_footer, null);
		footerProgress = footerView.findViewById(R.id.load_more_progressBar);
		// The footer is added hidden; it only becomes useful once there is a further page to load.
		footerView.setVisibility(View.GONE);
		historyList.addFooterView(footerView);

		GuestVO request = new GuestVO();
		request.setVersion(ApplicationLoader.getVersionName());
		request.setUserId(preferences.getString("userId", null));
		request.setToken(preferences.getString("token", null));
		request.setuId(preferences.getString("uId", null));
		request.setDeviceId(preferences.getString("deviceId", null));
		String json = GsonHolder.getGson().toJson(request);

		historyList.setOnRefreshListener(new RewardHistoryRefreshListener(this, json));
		historyList.setOnScrollListener(new RewardHistoryScrollListener(this));
		// Offline, no load starts here and only the toast is shown.
		if (AppUtils.isNetworkAvailable()) {
			new RewardHistoryLoadTask(this, json).execute(new String[0]);
		} else {
			Toast.makeText(activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
		}
		// The screen is tracked whether or not the load started.
		analytics.trackScreen("Redeemedrewards", null, null);
		return view;
	}
}
