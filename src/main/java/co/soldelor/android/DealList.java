/*
 * Shows a business's deals in a two-column staggered grid. Pull-to-refresh and scroll handling go
 * to separate listener objects, each given this activity. onCreate sets up the toolbar and reads
 * the business id, name, status and type from the launching intent. It then starts a
 * DealListUpdatesTask once and attaches the scroll listener last. The static context is set in
 * onCreate and cleared in onDestroy only while it still points at this instance. The options menu
 * adds no items; only the home button is handled, by finishing.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Recent;

import java.util.List;

public class DealList extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout mainLayout;
    StaggeredGridLayoutManager layoutManager;
    com.soldelor.adapters.RecentListAdapter recentAdapter;
    List<Recent> recentList;
    LinearLayout emptyLayout;
    SharedPreferences preferences;
    /**
     * Loading state kept as package-private fields; this class never assigns them, so any values
     * come from the objects that are given this activity.
     */
    boolean showProgress;
    boolean loadingMore;
    String nextUrl;
    /**
     * Static and reassigned in every onCreate, so it holds the most recently created instance
     * until that instance is destroyed.
     */
    static Context context;
    Menu menu;
    String status,type;
    String searchText;
    Toolbar toolbar;
    String businessName, businessId;
    AnalyticsTracker analytics;
    MenuInflater menuInflater;
    SwipeRefreshLayout swipeRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deal_fragment_ui);
        // Lookup the recyclerview in activity layout
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Deals");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppUtils.initCrashReporting();

        // On a freshly created activity this field is always null here, so a tracker is made on
        // every onCreate.
        if (analytics == null) {
            analytics = new AnalyticsTracker(this);
        }

        preferences=getSharedPreferences("heyBizpref", 0);

        // Assigned before the refresh listener, update task and scroll listener are created, so
        // the static field already names this instance when they start.
        context = this;

        mainLayout=(LinearLayout)findViewById(R.id.mainlayout);
        // Create a grid layout with two columns
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

        emptyLayout=(LinearLayout)findViewById(R.id.emptytext);

        // Any of these extras may be absent, in which case getStringExtra returns null; a null
        // businessName shows no subtitle.
        businessId = getIntent().getStringExtra("bId");
        businessName = getIntent().getStringExtra("bName");
        status=getIntent().getStringExtra("status");
        type=getIntent().getStringExtra("type");


        toolbar.setSubtitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setSubtitle(businessName);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new DealListRefreshListener(this));
        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Started once per onCreate with true as its second argument, after the refresh listener
        // is registered but before the scroll listener is set.
        new DealListUpdatesTask(DealList.this, true).execute();


        recyclerView.setOnScrollListener(new DealListScrollListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate always runs before onResume, so the tracker is non-null here.
        analytics.trackScreen("DealListScreen", null, null);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has replaced it, so destroying an old activity does
        // not wipe the reference a newer one set.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Kept for later use; no items are inflated here, so the menu only holds what the base
        // class adds.
        this.menu = menu;
        menuInflater = getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        // Any item other than home is reported as not handled, and the base class's own return
        // value is ignored.
        return false;

    }


}
