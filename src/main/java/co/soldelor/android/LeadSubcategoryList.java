/*
 * Shows a list of lead subcategories passed in through the launching intent and lets the user step
 * back through earlier lists with the back button. onCreate builds a root Node that holds the
 * initial list, and currentNode and level track the position in a chain of Nodes linked by prev
 * and next. A back press moves one node toward the root and shows its list; at level 0 it leaves
 * the screen. Item clicks go to a SubcategoryClickListener that receives this activity.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.Node;

import java.util.ArrayList;
import java.util.List;

public class LeadSubcategoryList extends BaseActivity {
    ListView listView;
    LeadSubcategoryAdapter adapter;
    ArrayList<LeadSubcategory> subcategories;
    SharedPreferences prefs;
    String subCategoryId;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static Context activityContext = null;
    /**
     * The Node whose list is on screen; it starts at rootNode and onBackPressed moves it back
     * along the prev links.
     */
    Node currentNode;
    private Node rootNode;
    BizProfile bizProfile;
    AnalyticsTracker tracker;
    String mbUrl;
    /**
     * Depth of the shown list below the root list; 0 means the root list is showing, so back
     * leaves the activity.
     */
    int level;
    Toolbar toolbar;
    public static Context getAppContext() {
        return activityContext;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lead_subcat_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Select a category");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        activityContext = this;
        subcategories = (ArrayList<LeadSubcategory>)getIntent().getSerializableExtra("list");
        subCategoryId = getIntent().getStringExtra("subCatId");
        bizProfile = (BizProfile)getIntent().getSerializableExtra("bizProfile");
        mbUrl = getIntent().getStringExtra("mbUrl");
        tracker = new AnalyticsTracker(this);
        prefs = getSharedPreferences("heyBizpref", 0);
        listView = (ListView)findViewById(R.id.lead_sub_cat_list);
        rootNode = new Node();
        currentNode = rootNode;
        rootNode.setPrev(null);
        rootNode.setNext(null);
        rootNode.setData(subcategories);
        showSubcategories(subcategories);
        listView.setOnItemClickListener(new SubcategoryClickListener(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("SubcategoryListing", null, null);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points to this instance, so destroying an older instance
        // keeps the reference a newer one set.
        if (activityContext == this) {
            activityContext = null;
        }
        super.onDestroy();
    }

    void showSubcategories(List<LeadSubcategory> subcats){
        // A null or empty list leaves the current adapter in place, so the screen keeps whatever
        // it showed before.
        if(subcats!=null && subcats.size()>0){
            adapter = new LeadSubcategoryAdapter(this, this, subcats);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(getClass().getName(), "level========== "+ level);
        // Example: at level 2 a back press sets level to 1 and shows the previous node's list; at
        // level 0 the default back handling runs instead.
        if(level>=1) {
            level--;
            // The previous node is read before currentNode is reassigned on the next line.
            showSubcategories(currentNode.getPrev().getData());
            currentNode = currentNode.getPrev();
            // Dropping the forward link detaches the node just left, so the chain ends at the node
            // now shown.
            currentNode.setNext(null);
        }else{
            super.onBackPressed();
        }
    }

    public void closeScreen() {
        finish();
    }
}
