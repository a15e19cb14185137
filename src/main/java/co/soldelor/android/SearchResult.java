/*
 * Shows a search's first page of businesses, passed in the intent, in a RecyclerView. onCreate
 * reads the location, query, category id and the LandingPageData extra, takes its list and
 * loadMoreUrl, and builds a BizCardAdapter over that same list with the media base URL and the
 * sub-category URLs. Scrolling is handled by a SearchResultScrollListener built with this
 * activity, and the state is kept in package-visible fields.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.soldelor.adapters.BizCardAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.LandingPageData;
import com.soldelor.app.bean.Loc;
import com.soldelor.app.bean.SearchedBusiness;

import java.util.List;

/**
 * Results of a SearchScreen search: the first page comes in the intent (searchedBusiness),
 * further pages load on scroll from loadMoreUrl.
 */
public class SearchResult extends BaseActivity {

    SharedPreferences preferences;
    AnalyticsTracker analytics;
    LinearLayoutManager layoutManager;
    BizCardAdapter adapter;
    List<SearchedBusiness> results;
    /**
     * This starts as the search response's nextURL, which SearchScreenTask copies into the
     * LandingPageData.
     */
    String loadMoreUrl;
    /** True while a further page loads. */
    boolean hasMore;
    Loc location;
    String searchQuery;
    String categoryId;
    String brandKey;
    View coordinator;
    View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // SearchScreenTask sends "Search Results" as this title.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences = getSharedPreferences("heyBizpref", MODE_PRIVATE);
        analytics = new AnalyticsTracker(this);
        coordinator = findViewById(R.id.main_content);
        footerView = findViewById(R.id.footer);

        // This is null when SearchScreenTask had no location, because it then leaves the extra
        // out.
        location = (Loc) getIntent().getSerializableExtra("location");
        searchQuery = getIntent().getStringExtra("query");
        categoryId = getIntent().getStringExtra("catId");
        // There is no null check, so the searchedBusiness extra must be present; SearchScreenTask
        // always adds it.
        LandingPageData data = (LandingPageData) getIntent().getSerializableExtra("searchedBusiness");
        results = data.getList();
        loadMoreUrl = data.getLoadMoreUrl();

        RecyclerView list = (RecyclerView) findViewById(R.id.searchList);
        layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // The adapter keeps this same list object, so rows added to results belong to the
        // adapter's data as well.
        adapter = new BizCardAdapter(this, results, getIntent().getStringExtra("baseUrl"),
                data.getSubCatListingUrl(), data.getSubCategoryFormUrl());
        list.setAdapter(adapter);
        list.setOnScrollListener(new SearchResultScrollListener(this));
        analytics.trackScreen("SearchResult", null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Only the home item is handled here; all other items go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
