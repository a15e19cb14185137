/*
 * Lists share statistics in a pull-to-refresh list. onCreate reads the title, URL and filter
 * values from the intent and builds a GuestVO from them plus the saved token and user ids. It
 * serializes the GuestVO to JSON and starts ShareStatsLoadTask when the network is available;
 * otherwise it shows a toast and loads nothing. Refresh, scroll and the follow link go to listener
 * objects that receive this activity, and the options menu adds a "Share More" action view.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.bean.GuestVO;
import com.soldelor.adapters.ShareStatsAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.media.GsonHolder;

public class ShareStats extends BaseActivity {

	 View footerView;
	 ProgressBar loadMoreProgressBar;
	 TextView rewardText;
	 TextView helpText;
	 TextView followNowView;
	 boolean isLoading;
	 String nextUrl;
	 PullToRefreshListView listView;
	 AnalyticsTracker analytics;
	 String statsTitle, statsUrl, ids, status, type,requestId;
	 LinearLayout textLayout;
	 Toolbar toolbar;
	 SharedPreferences preferences;
	 ShareStatsAdapter adapter;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.sharestats);
	        toolbar = (Toolbar) findViewById(R.id.toolbar);
			String screenType=getIntent().getStringExtra("screenType");
			toolbar.setTitle(screenType);
			toolbar.setTitleTextColor(Color.WHITE);
			setSupportActionBar(toolbar);
		    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		    listView = (PullToRefreshListView) findViewById(R.id.statList);
		    helpText=(TextView)findViewById(R.id.helptxt);
		    followNowView=(TextView)findViewById(R.id.Follownow);
		    textLayout=(LinearLayout)findViewById(R.id.linear_txt_layout);
		    preferences=getSharedPreferences("heyBizpref", MODE_PRIVATE);
		    // Inflated without a parent, so it joins the list only through addFooterView below.
		    footerView = getLayoutInflater().inflate(R.layout.loadmore_footer, null);
		    // The list supplies layout params but the view is not attached; addHeaderView attaches
		    // it with isSelectable false, so taps on the header are not list selections.
		    ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.list_header, listView, false);
		    listView.addHeaderView(view, null, false);
		    AppUtils.initCrashReporting();
		    loadMoreProgressBar=(ProgressBar)footerView.findViewById(R.id.load_more_progressBar);
		    if(analytics==null){
		    	analytics=new AnalyticsTracker(this);
		    }
		    // Hidden at first but still added as a footer, so it can be shown later without being
		    // added again.
		    footerView.setVisibility(View.GONE);
		    listView.addFooterView(footerView);
		    rewardText=(TextView)view.findViewById(R.id.Rewardtext);
		    statsUrl = this.getIntent().getStringExtra("statsUrl");
		    ids = this.getIntent().getStringExtra("ids");
		    status = this.getIntent().getStringExtra("status");
		    type=this.getIntent().getStringExtra("type");
		    requestId=this.getIntent().getStringExtra("reqid");
			followNowView.setOnClickListener(followClickListener);
			listView.setOnRefreshListener(new ShareStatsUpdateListener(this));
			listView.setOnScrollListener(new ShareStatsScrollListener(this));
			GuestVO req=new GuestVO();
			// ids is copied only when present. status, type and reqId are set even when their
			// extras are null, and so are preference values whose default is null.
			if(ids!=null){
				req.setId(ids);
			}
			req.setStatus(status);
			req.setToken(preferences.getString("token", null));
			req.setuId(preferences.getString("uId", null));
			req.setUserId(preferences.getString("userId", null));
			req.setType(type);
			req.setReqId(requestId);
			// This JSON is built once per onCreate and is the only input the load task receives
			// from here.
			String reqJson=GsonHolder.getGson().toJson(req);
			if(AppUtils.isNetworkAvailable()){
				new ShareStatsLoadTask(this, reqJson).execute();
			}else{
				Toast.makeText(this, "" + AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
			}
	 }
	    
	 @Override
		protected void onResume() {
			super.onResume();
			
		 
		}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        
        // Home finishes, the share_app item is consumed without action, and any other item returns
        // false.
        boolean b=true;
		super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
        case android.R.id.home:
        	finish();break;
        case R.id.share_app:
        	break;
        default:
     	   b=false;
        }
	return b;
    }
	 
	 
	 @Override
		protected void onStart() {
			super.onStart();
			// Tracked in onStart, so each return from the stopped state reports the screen again.
			analytics.trackScreen("AppShared Screen",null,null);
		}
	 
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		 // Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.sharemenu, menu);
			// The cast requires the item to be a support menu item with an action view. Taps on
			// its redeem_layout go to ShareStatsShareAppClickListener and do not pass through
			// onOptionsItemSelected.
			View redeemView = ((android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.share_app)).getActionView();
			RelativeLayout redeemLayout=(RelativeLayout)redeemView.findViewById(R.id.redeem_layout);
			TextView countText=(TextView)redeemView.findViewById(R.id.pointtxt);
			countText.setText("Share More ");
			redeemLayout.setOnClickListener(new ShareStatsShareAppClickListener(this));
			
			return true;
		}
		 
	 /**
	  * Declared last but initialized during construction, before onCreate runs, so it is already
	  * set when onCreate gives it to the follow view.
	  */
	 private View.OnClickListener followClickListener=new ShareStatsClickListener(this);

}
