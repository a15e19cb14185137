/*
 * Lists a business's recent broadcasts. onCreate reads the business id, name and logo from the
 * intent and adds a hidden load-more footer holding a progress bar. When a network is available,
 * it serializes a GetRecent request (business id plus user id, token and device id from
 * preferences) and runs it with RecentUpdatesLoadTask. Scroll and refresh listeners are attached
 * after that first load starts. recentPosts, recentPostAdapter, isLoading and bizProfile are not
 * assigned here.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.RecentAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.Recent;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class BizLatestPost extends BaseActivity
{
	PullToRefreshListView recentList;
	String bizId,bizName,bizLogoUrl;
	TextView emptyText;
	List<Recent> recentPosts;
	RecentAdapter recentPostAdapter;
	LinearLayout sendHeyLayout;
	SharedPreferences prefs;
	AnalyticsTracker analyticsTracker;
	private LayoutInflater layoutInflater;
	View footerView;
	ProgressBar loadMoreProgress;
	BizProfile bizProfile;
	boolean isLoading;
	Toolbar toolbar;
	String spareLabel,spareText,subtitleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.latest_post_ui);

		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle("Latest Broadcasts");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
    	analyticsTracker = new AnalyticsTracker(this);
    	AppUtils.initCrashReporting();
		prefs=getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		emptyText=(TextView)findViewById(R.id.emptyTxt);
		
		Intent in=getIntent();
		bizId=in.getStringExtra("bId");
		bizName=in.getStringExtra("bName");
		bizLogoUrl=in.getStringExtra("blogo");
		
		sendHeyLayout=(LinearLayout)findViewById(R.id.sendHey);
		recentList=(PullToRefreshListView)findViewById(R.id.brndList);
		layoutInflater=getLayoutInflater();
		footerView=layoutInflater.inflate(R.layout.loadmore_footer, null);
		loadMoreProgress=(ProgressBar)footerView.findViewById(R.id.load_more_progressBar);
		// The footer stays hidden until a load needs it; it is added before any adapter is set on
		// the list.
		footerView.setVisibility(View.GONE);

		recentList.addFooterView(footerView);
		
		sendHeyLayout.setOnClickListener(new PostClickListener(this));
		
		// Without a network only a toast is shown, but the scroll and refresh listeners below are
		// still attached.
		if(AppUtils.isNetworkAvailable())
		{
			String url="https://service.example/app/rest/1_42";
			String recentJson=null;
			GetRecent getRecent=new GetRecent();
			getRecent.setbId(bizId);
			getRecent.setUserId(prefs.getString("userId", null));
			getRecent.setToken(prefs.getString("token", null));
			getRecent.setDeviceId(prefs.getString("deviceId", null));
			recentJson=GsonHolder.getGson().toJson(getRecent);
			RecentUpdatesLoadTask recentLoadTask=new RecentUpdatesLoadTask(this, recentJson, url);
			recentLoadTask.execute();
		}
		else
			Toast.makeText(this, getString(R.string.check_internet_string), 
				Toast.LENGTH_SHORT).show();
		recentList.setOnScrollListener(new PostScrollListener(this));
		recentList.setOnRefreshListener(new PostRefreshListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Tracked on every resume, not just the first open.
		analyticsTracker.trackScreen("RecentUpdateScreen", null, null);
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
        
        case android.R.id.home:
        	finish();
          break;
          
        // The item is consumed by returning true, with no further action.
        case R.id.menu_add_more:
			break;

		default:
			return false;
        }
        return true;
	}
	
}
