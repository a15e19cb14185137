/*
 * Shows the rewards help list and offers a menu entry that opens a chat with the help business.
 * onCreate sets up the toolbar and an empty helpItems list, then starts HelpLoadTask with this
 * screen; the menu's help entry checks the network first and then opens ChatListFragment1 for the
 * business held in help.
 */
package co.soldelor.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.SubHelpItem;

import java.util.ArrayList;
import java.util.List;

/**
 * help is set by HelpLoadTask (1_27); until then the help menu item does nothing. Started from
 * the help text of RewardsScreen.
 */
public class HelpScreen extends BaseActivity {

    ListView helpList;
    List<SubHelpItem> helpItems;
    Help help;
    SharedPreferences prefs;
    Toolbar toolbar;
    AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpscreen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Rewards Help");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        // A new activity instance always has a null tracker here, so one is created on each
        // onCreate.
        if (tracker == null) {
            tracker = new AnalyticsTracker(HelpScreen.this);
        }
        prefs = getSharedPreferences("heyBizpref", 0);
        helpList = (ListView) findViewById(R.id.helpList);
        helpItems = new ArrayList<SubHelpItem>();
        // The task is started once per onCreate, so a recreated screen loads the list again.
        new HelpLoadTask(HelpScreen.this).execute(new String[0]);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the screen view is tracked again
        // after coming back from the chat.
        tracker.trackScreen("RewardHelp Screen", null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.help_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_help:
                // Without a network a toast is shown and the chat is not opened, even when help is
                // already loaded.
                if (AppUtils.isNetworkAvailable()) {
                    if ((help != null) && (help.getbId() != null)) {
                        Intent intent = new Intent(HelpScreen.this, ChatListFragment1.class);
                        // The chat screen receives the business id, name and picture name under
                        // the keys bid, bName and bizPic.
                        intent.putExtra("bid", help.getbId());
                        intent.putExtra("bName", help.getbName());
                        intent.putExtra("bizPic", help.getlUrl());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(HelpScreen.this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
                }
                break;
            case android.R.id.home:
                finish();
        }
        // Returns true for every item, handled or not.
        return true;
    }
}
