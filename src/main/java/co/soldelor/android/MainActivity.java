/*
 * Hosts the main screen: a three-tab pager of experts, search and chats fragments under a toolbar,
 * plus a left navigation drawer with a profile header. onCreate wires the views, registers with
 * the EventBus and touches the messaging service. It then routes a launching intent whose action
 * is "1" to another screen according to its "w" extra, and onNewIntent repeats that routing for
 * intents delivered to a running instance. Bus callbacks are handed to runOnUiThread before
 * anything else runs. The unread-chat badge on the Chats tab is recomputed from ChatStore on
 * resume, on restart and in clearHelp.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.AppBarLayout.OnOffsetChangedListener;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.NavDrawerAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.NavDrawerItem;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.messenger.database.ChatStore;

import java.util.ArrayList;

/**
 * Listens for app-bar offset changes to switch pull-to-refresh on the fragments, receives Help
 * objects through HelpCallback, and receives EventBus events through DataEventListener.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity
        implements OnOffsetChangedListener, HelpCallback, DataEventListener {

    /**
     * Drawer-header label for the saved address; onResume fills it from preferences.
     */
    TextView locationText;
    /**
     * Rating prompt that onBackPressed shows instead of closing when its time conditions hold.
     */
    AppRater exitDialog;
    LayoutInflater inflater;

    NavDrawerAdapter drawerAdapter;

    private String[] menuItems;

    BackupImageView1 profileImage;
    TextView userNameView;
    // nav drawer title
    private CharSequence title;
    // drawerToggle Setup
    public ActionBarDrawerToggle drawerToggle;


    TextView versionText;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private TypedArray drawerIcons;
    private ArrayList<NavDrawerItem> navItems;
    Toolbar toolbar;
    String address;

    /**
     * The three pager fragments are created in setupViewPager. refreshExperts and onOffsetChanged
     * use expertsFragment without a null check, so the pager must be set up before either runs.
     */
    ExpertListFragment expertsFragment;
    HomeSearchFragment searchFragment;
    ConversationListFragment chatsFragment;
    ViewPager viewPager;
    ImageView fab;

    /**
     * Source of the unread conversation count shown on the Chats tab badge.
     */
    ChatStore unreadStore;
    AnalyticsTracker analyticsTracker;
    SharedPreferences prefs;
    /**
     * Badge inside the Chats tab's custom view. It stays null until setupTabs runs, which is why
     * updateConversationsCount checks it.
     */
    TextView conversationsCountView;
    /**
     * Set from the optional "help" extra in onCreate or later by showHelp; bizId, bizName and
     * logoUrl are copied out of it at the same points.
     */
    Help help;
    String bizId;
    String bizName;
    String logoUrl;
    AlertDialog.Builder alertBuilder = null;
    AlertDialog.Builder confirmBuilder = null;

    public static byte keyPartB = 0x68;
    public static byte keyPartC = 0x6C;
    public static byte keyPartD = 0x6E;
    public static byte keyPartE = 0x72;

    /**
     * Static handle to the most recently created MainActivity, assigned in onCreate; getInstance
     * returns null before the first onCreate.
     */
    public static Context appContext;
    public static Context getInstance(){
        return appContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Set the title in the action bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Brightdesk");
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);


        toolbar.setNavigationIcon(R.drawable.ic_drawer);


        // Created early so onBackPressed always has a prompt to show.
        exitDialog = new AppRater(this);

        AppUtils.initCrashReporting();
        //setup event trackers
        if (analyticsTracker == null) {
            analyticsTracker = new AnalyticsTracker(this);
        }


        fab = (ImageView) findViewById(R.id.fab);
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new SearchButtonClickListener(this));

        // Four event ids are registered, but onEvent handles only 50013, 50014 and 50018, so 50009
        // reaches the default branch and does nothing.
        EventBus.getInstance().addObserver(this, 50009);
        EventBus.getInstance().addObserver(this, 50013);
        EventBus.getInstance().addObserver(this, 50014);
        EventBus.getInstance().addObserver(this, 50018);

        // Called only for what getInstance does on use; the returned instance is not kept here,
        // and onBackPressed later shuts it down.
        MessagingService.getInstance(this);

        // 120000 * 720 is 86,400,000 ms, or 24 hours. If the stored use count is more than a day
        // in the past, it is moved to a day from now. Example: stored 0 moves to now + 86,400,000.
        // This keeps the rate prompt in onBackPressed from firing before another day has passed.
        if (System.currentTimeMillis() > ApplicationLoader.getUseCount() + 120000 * 720) {
            ApplicationLoader.setUseCount(System.currentTimeMillis() + 120000 * 720);
        }
        appContext = this;

        unreadStore = new ChatStore(this);

        prefs = getSharedPreferences("heyBizpref", MODE_PRIVATE);
        // Each flag is written with its own synchronous commit, so both are on disk before
        // onCreate continues.
        prefs.edit().putBoolean("isFirstRUn", false).commit();
        prefs.edit().putBoolean("isOnNotificationScreen", false).commit();

        // Opening the main screen clears every notification this app has posted and empties the
        // offline push maps.
        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
        ApplicationLoader.clearOfflinePushMaps();

        // Getting the ViewPager
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // With three tabs, a limit of 3 keeps every fragment alive, so scrolling between tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // This builds tabs from the adapter titles; setupTabs then swaps in custom views, which
        // needs these three tabs to exist already.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs(tabLayout);


        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));


        inflater = LayoutInflater.from(this);


        menuItems = getResources().getStringArray(R.array.menu_items);
        // Icons are read by index in setupDrawerItems; the TypedArray stays open for the life of
        // the activity.
        drawerIcons = getResources().obtainTypedArray(R.array.left_drawer_icon_list_1);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // The header is added before setupDrawerItems sets the adapter; older ListView versions
        // reject addHeaderView after setAdapter.
        View headerView = inflater.inflate(R.layout.drawer_list_first, null);
        drawerList.addHeaderView(headerView);
        profileImage = (BackupImageView1) headerView.findViewById(R.id.icon);
        userNameView = (TextView) headerView.findViewById(R.id.left_drawer_textviewid);
        locationText = (TextView) headerView.findViewById(R.id.location_text);
        versionText = (TextView) headerView.findViewById(R.id.app_version);
        versionText.setText("Brightdesk Version " + ApplicationLoader.getVersionName());


        navItems = new ArrayList<NavDrawerItem>();

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // The extra is optional; without it the business fields stay null.
        help = (Help) getIntent().getSerializableExtra("help");
        if (help != null) {
            bizId = help.getbId();
            bizName = help.getbName();
            logoUrl = help.getlUrl();
        }
        // adding nav drawer items to array
        setupDrawerItems();


        Intent intent = getIntent();
        // Push-style routing keyed on the "w" extra. "3" opens notifications, "2" the chat screen,
        // "4" business detail, "5" rewards, "6" lead responses for "leadId", and "7" lead
        // requests. A missing or unknown "w" opens nothing, and calling equals on the literal
        // avoids a NullPointerException when the extra is absent.
        if ("1".equals(intent.getAction())) {

            if ("3".equals(intent.getStringExtra("w"))) {
                ApplicationLoader.clearOfflinePushMaps();
                startActivity(new Intent(MainActivity.this, NotificationsActivity.class));


            } else if ("2".equals(intent.getStringExtra("w"))) {
                // Push extras are copied one by one under the same keys; absent ones are passed on
                // as null.
                Intent intent1 = new Intent(MainActivity.this, ChatListFragment1.class);
                intent1.putExtra("bizOwnerId", intent.getStringExtra("bizOwnerId"));
                intent1.putExtra("bid", intent.getStringExtra("bid"));
                intent1.putExtra("endUserName", intent.getStringExtra("endUserName"));
                intent1.putExtra("cId", intent.getStringExtra("cId"));
                intent1.putExtra("sType", intent.getStringExtra("sType"));
                intent1.putExtra("fileId", intent.getStringExtra("fileId"));
                intent1.putExtra("bName", intent.getStringExtra("bName"));
                intent1.putExtra("endUserId", intent.getStringExtra("endUserId"));
                intent1.putExtra("bizPic", intent.getStringExtra("bizPic"));
                startActivity(intent1);
                ApplicationLoader.clearOfflinePushMaps();
            } else if ("4".equals(intent.getStringExtra("w"))) {
                Intent intent1 = new Intent(MainActivity.this, BizDetail.class);
                intent1.putExtra("frompush", "1");
                intent1.putExtra("bizOwnerId", intent.getStringExtra("bizOwnerId"));
                // The incoming "bid" extra is renamed to "bId" for the detail screen, and
                // "frompush" is set to "1".
                intent1.putExtra("bId", intent.getStringExtra("bid"));
                intent1.putExtra("endUserName", intent.getStringExtra("endUserName"));
                intent1.putExtra("cId", intent.getStringExtra("cId"));
                intent1.putExtra("fileId", intent.getStringExtra("fileId"));
                intent1.putExtra("bName", intent.getStringExtra("bName"));
                intent1.putExtra("endUserId", intent.getStringExtra("endUserId"));
                intent1.putExtra("sType", intent.getStringExtra("sType"));
                intent1.putExtra("blogo", intent.getStringExtra("blogo"));
                startActivity(intent1);
                ApplicationLoader.clearOfflinePushMaps();
            } else if ("5".equalsIgnoreCase(intent.getStringExtra("w"))) {
                startActivity(new Intent(MainActivity.this, Rewards.class));
            } else if ("6".equals(intent.getStringExtra("w"))) {
                Intent intent1 = new Intent(MainActivity.this, CompleteLeadResponsesScreen.class);
                intent1.putExtra("leadId", intent.getStringExtra("leadId"));
                startActivity(intent1);
            } else if ("7".equals(intent.getStringExtra("w"))) {
                startActivity(new Intent(MainActivity.this, LeadRequestScreen.class));
            }
        }
        // Clicks go through MainItemClickListener, which holds this activity.
        drawerList.setOnItemClickListener(new MainItemClickListener(this));


        // drawerToggle Setup
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_ab_drawer, R.string.drawer_open, R.string.drawer_close);
        //Set the DrawerToggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);


        Intent launchIntent = getIntent();
        if (launchIntent != null && launchIntent.getAction() != null) {
            if ("OPEN_TAB_4".equalsIgnoreCase(launchIntent.getAction())) {
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes exactly the four ids added in onCreate, so the bus no longer calls back into
        // this destroyed activity.
        EventBus.getInstance().unregister(this, 50009);
        EventBus.getInstance().unregister(this, 50013);
        EventBus.getInstance().unregister(this, 50014);
        EventBus.getInstance().unregister(this, 50018);
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {

        // The order of addFragment fixes the tab indices: 0 Experts, 1 Search, 2 Chats. setupTabs
        // relies on this, putting the badge view on tab 2.
        chatsFragment = new ConversationListFragment();
        expertsFragment = new ExpertListFragment();
        searchFragment = new HomeSearchFragment();
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(expertsFragment, "Experts");
        adapter.addFragment(searchFragment, "Search");
        adapter.addFragment(chatsFragment, "Chats");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_search_menu, menu);
        // The search menu item is cast to SupportMenuItem to reach its action view, and taps on
        // its lead_layout child go to DealButtonListener.
        android.support.v4.internal.view.SupportMenuItem item = (android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.search_action_bar);
        RelativeLayout layout = (RelativeLayout) item.getActionView().findViewById(R.id.lead_layout);
        layout.setOnClickListener(new DealButtonListener(this));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 refreshes the experts list. The flag defaults to true, so a result without
        // "locationChanged" also refreshes.
        if (requestCode == 1) {
            if (data.getBooleanExtra("locationChanged", true)) {

                refreshExperts();
            }
        }
    }


    private void setupDrawerItems() {
        // ProfileLoader is posted to the main handler, so the drawer header fills in after the
        // current setup work finishes.
        AppUtils.mainHandler.post(new ProfileLoader(MainActivity.this));

        // nav drawer icons from resources
        //Adding Drawer item to the ListView
        navItems.add(new NavDrawerItem(menuItems[0], drawerIcons.getResourceId(1, -1)));
        // Each menu string i is paired with icon index i + 1, so icon index 0 is not used. An
        // index with no resource yields -1. menu_items must have at least nine entries, or this
        // throws ArrayIndexOutOfBoundsException.
        navItems.add(new NavDrawerItem(menuItems[1], drawerIcons.getResourceId(2, -1)));
        navItems.add(new NavDrawerItem(menuItems[2], drawerIcons.getResourceId(3, -1)));
        navItems.add(new NavDrawerItem(menuItems[3], drawerIcons.getResourceId(4, -1)));
        navItems.add(new NavDrawerItem(menuItems[4], drawerIcons.getResourceId(5, -1)));
        navItems.add(new NavDrawerItem(menuItems[5], drawerIcons.getResourceId(6, -1)));
        navItems.add(new NavDrawerItem(menuItems[6], drawerIcons.getResourceId(7, -1)));
        navItems.add(new NavDrawerItem(menuItems[7], drawerIcons.getResourceId(8, -1)));
        navItems.add(new NavDrawerItem(menuItems[8], drawerIcons.getResourceId(9, -1)));
        // The nine entries built above become the drawer's rows below the header.
        drawerAdapter = new NavDrawerAdapter(getApplicationContext(), navItems);
        drawerList.setAdapter(drawerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted as a screen view on every resume, including returns from other screens.
        analyticsTracker.trackScreen("ExpertScreen", null, null);


        // Falls back to a fixed default address when none has been saved.
        address = prefs.getString("address", "New Delhi,India");

        locationText.setText(address);


        // The badge is recomputed so chats read on other screens are reflected here.
        updateConversationsCount();


        // Putting null through the editor removes the "current_screen" key.
        prefs.edit().putString("current_screen", null).commit();
    }

    /**
     * Handles a slide menu item selection
     */

    public void selectMenuItem(int position) {
        // update selected item, then close the drawer

        Bundle extras = new Bundle();
        Intent intent;
        // Positions 0–4 and 8 check the network first and show a toast when offline. Positions 5,
        // 6, 7 and 9 act without that check.
        switch (position) {
            case 0:
                if (AppUtils.isNetworkAvailable()) {
                    analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "UserProfileScreen", null, null);
                    intent = new Intent(MainActivity.this, EditProfileActivity.class);
                    startActivity(intent);
                } else {

                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }

                break;
            case 1:
                if (AppUtils.isNetworkAvailable()) {
                    analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "Rewards", null, null);
                    intent = new Intent(MainActivity.this, MyBusinessScreen.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }

                break;
            case 2:
                if (AppUtils.isNetworkAvailable()) {
                    intent = new Intent(MainActivity.this, NotificationsActivity.class);
                    // Opening notifications hides the drawer's counter at the same time.
                    drawerAdapter.setCounterVisible(false);
                    startActivity(intent);

                } else {

                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }

                break;
            case 3:
                if (AppUtils.isNetworkAvailable()) {
                    analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "FollowingBusinessScreen", null, null);
                    startActivity(new Intent(MainActivity.this, FavoriteBizList.class));
                } else {

                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }

                break;
            case 4:
                if (AppUtils.isNetworkAvailable()) {
                    // The app is marked as rated before the store opens, which stops onBackPressed
                    // from showing the rate prompt again.
                    ApplicationLoader.setAppRated(true);
                    analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "RateApp", null, null);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } else {

                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "AppShare Screen", null, null);
                startActivity(new Intent(MainActivity.this, ShareAppScreen.class));
                break;
            case 6:
                analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "Facebook page", null, null);
                openFacebookPage();
                break;
            case 7:
                analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "Twitter page", null, null);
                openTwitterPage();
                break;
            case 8:
                if (AppUtils.isNetworkAvailable()) {
                    analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "Rewards", null, null);
                    intent = new Intent(MainActivity.this, Rewards.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }
                break;
            case 9:
                analyticsTracker.trackEvent("LeftMenuScreen", "item_selected", "Logout", null, null);
                showLogoutDialog();
                break;
            default:
                break;
        }

        // Runs for every position, including unmatched ones: the row is checked and the drawer
        // closes.
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);
    }


    @Override
    public void setTitle(CharSequence title) {
        // The title is kept in the field and also pushed to the support action bar.
        this.title = title;
        getSupportActionBar().setTitle(title);
    }

    @Override

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = false;

        // Only the drawer toggle's own item is reported as handled; every other item returns
        // false.
        if (drawerToggle.onOptionsItemSelected(item)) {

            status = true;
        } else {
            // Handle your other action bar items...
            item.getItemId();
        }
        return status;
    }


    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Time since ApplicationLoader's last saved time. Example: not rated, last saved 25 hours
        // ago (90,000,000 ms > 86,400,000) and now past the use count, so the prompt shows and the
        // activity stays open. Otherwise messaging shuts down, the close is tracked and the
        // activity finishes.
        long timeIntervalAfterPause = curTime - ApplicationLoader.getLastSavedTime();
        if (!ApplicationLoader.isAppRated() && timeIntervalAfterPause > (120000 * 720) && System.currentTimeMillis() > ApplicationLoader.getUseCount()) {
            exitDialog.showRatePrompt();
        } else {
            Log.d(getClass().getName(), "back pressed!!!!!!!!!");
            MessagingService.getInstance(this).shutdown();
            analyticsTracker.trackEvent("ExpertScreen", "back_button_pressed", "AppClose", null, null);
            finish();
        }

    }

    /**
     * Lets helper objects that hold this activity finish it.
     */
    public void closeActivity() {

        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refreshes the badge on return from a stopped state.
        updateConversationsCount();

    }

    @Override
    public void clearHelp() {
        // Only the badge is refreshed; the stored help and business fields are left as they are.
        updateConversationsCount();
    }


    @Override
    public void showHelp(Help help) {
        // help must not be null, since it is read right away; the business fields are copied from
        // it and it is passed on to the search fragment.
        this.help = help;
        bizId = help.getbId();
        bizName = help.getbName();
        logoUrl = help.getlUrl();
        applyHelp(help);
    }


    public final void openTwitterPage() {
        // Opens the profile page through whatever app handles VIEW; with no handler, startActivity
        // throws ActivityNotFoundException.
        String URL = "http://twitter.com/" + "Brightdesk";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        startActivity(intent);
    }


    public final void openFacebookPage() {

        try {
            // The version lookup is only a probe for whether the Facebook app is installed. If it
            // is, its facewebmodal URI is opened; if the package is missing, NameNotFoundException
            // falls through to the web page in a browser.
            int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            Log.d(getClass().getName(), "in the if condition====  " + versionCode);

            Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/BrightdeskApp");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            // If the app is installed but cannot handle the URI, the error is printed and nothing
            // opens.
            anfe.printStackTrace();


        } catch (PackageManager.NameNotFoundException e) {
            Log.d(getClass().getName(), "NameNotFoundException");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/BrightdeskApp")));
        }

    }

    @Override
    public void onEvent(int event, Object... args) {
        // Each handled id runs a different helper on the UI thread; any other id is ignored.
        switch (event) {
            case 50013:
                runOnUiThread(new PostLoadRunnable(this));
                break;
            case 50014:
                runOnUiThread(new NotificationRefreshTask(this));
                break;
            case 50018:
                runOnUiThread(new LeadStatusLogger(this));
                break;
            default:
                break;
        }
    }

    /**
     * Holds the most recently built logout dialog; each showLogoutDialog call replaces it.
     */
    AlertDialog logoutDialog;

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back and outside taps do nothing; only Yes or Cancel closes it.
        builder.setCancelable(false);
        builder.setMessage("Do you really want to logout from Brightdesk ? You may loose your conversation messages.");
        builder.setTitle("Logout");
        builder.setPositiveButton("Yes", new ConfirmDialogListener(this));
        builder.setNegativeButton("Cancel", new LogoutCancelListener(this));
        logoutDialog = builder.create();
        logoutDialog.show();
    }


    /**
     * Shows the saved profile again in the drawer header.
     */
    public void refreshProfile() {
        // Posts the same ProfileLoader used during drawer setup, so the header is redrawn from the
        // saved profile.
        AppUtils.mainHandler.post(new ProfileLoader(this));
    }

    public void refreshExperts() {
        expertsFragment.loadAddress();
    }

    public void applyHelp(Help help) {
        // Skipped when the pager has not created the search fragment.
        if (searchFragment != null) {
            searchFragment.setHelp(help);
        }
    }


    public void setupTabs(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Rebuilds the tabs from the adapter, so the custom views must be set after this call and
        // not before.
        tabLayout.setupWithViewPager(viewPager);

        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText("Experts");
        LinearLayout pagerTitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pager_title, null);
        TextView tabTitle = (TextView) pagerTitle.findViewById(R.id.titleTxt);
        conversationsCountView = (TextView) pagerTitle.findViewById(R.id.conversationsCount);
        tabTitle.setText("Chats");
        // getTabAt returns null for a missing index, so the adapter must supply all three tabs.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        // The custom view text replaces the adapter title "Search" as the label the user sees.
        tabTwo.setText("NearBy");
        tabLayout.getTabAt(1).setCustomView(tabTwo);
        tabLayout.getTabAt(2).setCustomView(pagerTitle);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Registers this activity so onOffsetChanged receives app-bar scroll offsets.
        appBarLayout.addOnOffsetChangedListener(this);

    }

    final void updateConversationsCount() {

        // A positive count is shown as its number, for example 3 displays "3"; zero or less hides
        // the badge.
        int messageCount = unreadStore.getUnreadChatCount();


        if (conversationsCountView != null) {
            if (messageCount > 0) {
                conversationsCountView.setText("" + messageCount);
                conversationsCountView.setVisibility(View.VISIBLE);
            } else {
                conversationsCountView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // An offset of 0 means the app bar is fully expanded; a negative value means it is partly
        // collapsed. Refresh is enabled only when fully expanded, so a downward swipe expands the
        // bar before it can start a refresh.
        if (verticalOffset >= 0) {
            expertsFragment.setRefreshEnabled(true);
            if (searchFragment != null)
                searchFragment.setRefreshEnabled(true);
        } else {
            expertsFragment.setRefreshEnabled(false);
            if (searchFragment != null)
                searchFragment.setRefreshEnabled(false);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        boolean status = true;
        try {
            // Any exception thrown while dispatching is caught and the touch is reported as not
            // consumed.
            status = super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            status = false;
        }
        return status;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Same routing as onCreate. setIntent is not called, so getIntent still returns the intent
        // that first launched the activity.
        if ("1".equals(intent.getAction())) {

            if ("3".equals(intent.getStringExtra("w"))) {
                ApplicationLoader.clearOfflinePushMaps();
                startActivity(new Intent(MainActivity.this, NotificationsActivity.class));
            } else if ("2".equals(intent.getStringExtra("w"))) {
                Intent intent1 = new Intent(MainActivity.this, ChatListFragment1.class);
                intent1.putExtra("bizOwnerId", intent.getStringExtra("bizOwnerId"));
                intent1.putExtra("bid", intent.getStringExtra("bid"));
                intent1.putExtra("endUserName", intent.getStringExtra("endUserName"));
                intent1.putExtra("cId", intent.getStringExtra("cId"));
                intent1.putExtra("sType", intent.getStringExtra("sType"));
                intent1.putExtra("fileId", intent.getStringExtra("fileId"));
                intent1.putExtra("bName", intent.getStringExtra("bName"));
                intent1.putExtra("endUserId", intent.getStringExtra("endUserId"));
                intent1.putExtra("bizPic", intent.getStringExtra("bizPic"));
                startActivity(intent1);
                ApplicationLoader.clearOfflinePushMaps();
            } else if ("4".equals(intent.getStringExtra("w"))) {
                Intent intent1 = new Intent(MainActivity.this, BizDetail.class);
                intent1.putExtra("frompush", "1");
                intent1.putExtra("bizOwnerId", intent.getStringExtra("bizOwnerId"));
                intent1.putExtra("bId", intent.getStringExtra("bid"));
                intent1.putExtra("endUserName", intent.getStringExtra("endUserName"));
                intent1.putExtra("cId", intent.getStringExtra("cId"));
                intent1.putExtra("fileId", intent.getStringExtra("fileId"));
                intent1.putExtra("bName", intent.getStringExtra("bName"));
                intent1.putExtra("endUserId", intent.getStringExtra("endUserId"));
                intent1.putExtra("sType", intent.getStringExtra("sType"));
                intent1.putExtra("blogo", intent.getStringExtra("blogo"));
                startActivity(intent1);
                ApplicationLoader.clearOfflinePushMaps();
            } else if ("5".equalsIgnoreCase(intent.getStringExtra("w"))) {
                startActivity(new Intent(MainActivity.this, Rewards.class));
            } else if ("6".equals(intent.getStringExtra("w"))) {
                Intent intent1 = new Intent(MainActivity.this, CompleteLeadResponsesScreen.class);
                intent1.putExtra("leadId", intent.getStringExtra("leadId"));
                startActivity(intent1);
            } else if ("7".equals(intent.getStringExtra("w"))) {
                startActivity(new Intent(MainActivity.this, LeadRequestScreen.class));
            }
        }

    }
}
