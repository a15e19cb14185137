/*
 * Fragment that shows a list of nearby businesses with swipe-to-refresh and paging. onCreateView
 * wires the views, then starts a SearchTask whose result sets results, searchAdapter and
 * nextPageUrl. SearchScrollListener and LoadMoreSearchTask share loadingMore and nextPageUrl to
 * append further pages, and SearchRefreshListener reruns SearchTask. When a search returns no
 * businesses, SearchTask calls showHelpDialog. onAttach must run before onCreateView, because
 * activity is used there for preferences and analytics.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.SearchedBusiness;

import java.util.List;

public class HomeSearchFragment extends android.support.v4.app.Fragment {

    RecyclerView recyclerView;

    View rootView;

    /**
     * Host activity, captured in onAttach. The tasks and listeners use it for toasts, intents and
     * dialogs.
     */
    Activity activity;

    com.soldelor.analytics.AnalyticsTracker analytics;

    SharedPreferences prefs;

    /**
     * Backing list of searchAdapter. SearchTask replaces it on each full search, and
     * LoadMoreSearchTask appends to it.
     */
    List<SearchedBusiness> results;

    /**
     * Created only after a search returns at least one business, so it stays null until then.
     */
    com.soldelor.adapters.BizCardAdapter searchAdapter;

    String categoryId;

    String subCategoryListingUrl;

    String subCategoryFormUrl;

    SwipeRefreshLayout swipeRefresh;

    ImageView locationIcon;

    boolean loaded = false;

    double latitude = -1.0d;

    double longitude = -1.0d;

    Help help;

    LinearLayout contentLayout;

    android.support.v7.widget.LinearLayoutManager layoutManager;

    /**
     * Relative path of the next page. SearchTask and LoadMoreSearchTask set it, and a null value
     * stops SearchScrollListener from paging.
     */
    String nextPageUrl;

    /**
     * True while a page request is in flight, so that scroll events don't start a second one.
     * LoadMoreSearchTask.onPostExecute clears it.
     */
    boolean loadingMore;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_search_screen, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.searchList);
        // Preferences file holding the ids, token and last location that the search requests read.
        prefs = activity.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        AppUtils.initCrashReporting();
        analytics = new com.soldelor.analytics.AnalyticsTracker(activity);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        locationIcon = (ImageView)rootView.findViewById(R.id.location);
        locationIcon.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new SearchRefreshListener(HomeSearchFragment.this));
        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        contentLayout = (LinearLayout)rootView.findViewById(R.id.main_content);

        layoutManager = new android.support.v7.widget.LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        TextView headerText = (TextView)rootView.findViewById(R.id.header_text);
        if(headerText != null){
            headerText.setText("Connect with local business");
        }
        // The spinner is shown up front and stays until SearchTask.onPostExecute turns it off.
        swipeRefresh.setRefreshing(true);
        SearchTask task = new SearchTask(this);
        // From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared serial
        // executor, so the thread pool lets this search run alongside other tasks. Older versions
        // use plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            task.execute(new String[0]);
        }

        // Attached after the first search starts. Paging still waits until that search sets
        // nextPageUrl.
        recyclerView.setOnScrollListener(new SearchScrollListener(HomeSearchFragment.this));
        return rootView;
    }

    public void showHelpDialog(Help help){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_demo);
        // Clears the default window background, so only what the layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside touches leave it open. Only the close icon
        // or the help button dismisses it.
        dialog.setCancelable(false);
        ImageView closeBtn = (ImageView)dialog.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new HomeSearchHelpCloseListener(HomeSearchFragment.this, dialog));
        Button helpButton = (Button)dialog.findViewById(R.id.helpButton);
        helpButton.setOnClickListener(new HelpChatClickListener(HomeSearchFragment.this, help, dialog));
        dialog.show();
    }

    /**
     * Stores the Help record on the fragment. showHelpDialog takes its own argument instead of
     * reading this field.
     */
    public void setHelp(Help help){
        this.help = help;
    }

    /**
     * The null check lets callers use this before onCreateView has created the layout.
     */
    public void setRefreshEnabled(boolean enabled){
        if(swipeRefresh != null){
            swipeRefresh.setEnabled(enabled);
        }
    }
}
