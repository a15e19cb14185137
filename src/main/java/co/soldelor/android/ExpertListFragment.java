/*
 * Shows a three-column, pull-to-refresh grid of experts and wires up the classes that fill it.
 * onCreateView builds the views, then loadExperts runs ExpertLoadRunnable on a new thread, which
 * either restores cached data or starts ExpertFetchTask. ExpertRefreshListener refetches on a
 * swipe, and ExpertScrollListener pages onward through loadMoreUrl. Those helpers read and write
 * the package-private fields directly, so the fields are state shared among them.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldelor.adapters.ExpertGridAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.GridSpacingDecoration;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Help;

import java.util.List;

public class ExpertListFragment extends android.support.v4.app.Fragment {
    /**
     * Null until the first bind. ExpertAdapterRunnable reuses it when present; ExpertFetchTask
     * always replaces it.
     */
    ExpertGridAdapter adapter;

    /**
     * The host activity, cast in onAttach. A host that does not implement HelpCallback fails there
     * with ClassCastException.
     */
    HelpCallback helpListener;
    List<BizProfile> profiles;
    RecyclerView expertList;
    Activity activity;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout refreshLayout;
    android.support.v7.widget.LinearLayoutManager layoutManager;
    /**
     * Relative path of the next page, taken from the server reply or the cache. Null stops
     * ExpertScrollListener from paging.
     */
    String loadMoreUrl;
    String subCatListingUrl;
    String subCategoryFormUrl;
    /**
     * Blocks overlapping page requests. ExpertScrollListener sets it and
     * ExpertFetchTask.showExperts clears it.
     */
    boolean loadingMore;
    View footerView;
    private View rootView;
    private GridSpacingDecoration spacingDecoration;
    Help help;
    AnalyticsTracker tracker;
    ProgressBar loadMoreProgress;
    ApplicationLoader app;
    SharedPreferences prefs;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        helpListener = (HelpCallback) act;
        activity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept across calls and inflated only once, but the setup below reruns on
        // every call.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.search_list, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new ExpertRefreshListener(this));
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_content);
        prefs = activity.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        AppUtils.initCrashReporting();
        tracker = new AnalyticsTracker(activity);
        expertList = (RecyclerView) rootView.findViewById(R.id.list_expert);
        layoutManager = new android.support.v7.widget.GridLayoutManager(expertList.getContext(), 3);
        expertList.setLayoutManager(layoutManager);
        expertList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        // Because the same RecyclerView is reused with the root view, adding the decoration again
        // would stack the spacing.
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingDecoration(3, 1, true);
            expertList.addItemDecoration(spacingDecoration);
        }

        TextView headerTv = (TextView) rootView.findViewById(R.id.header_text);
        headerTv.setText("Book Service or Buy Product with the help of Experts. Save Time and Money");
        footerView = getActivity().getLayoutInflater().inflate(R.layout.loadmore_footer, null);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
        footerView.setVisibility(View.GONE);
        app = (ApplicationLoader) activity.getApplication();
        // prefs and app must already be set here, because ExpertLoadRunnable and ExpertFetchTask
        // read both.
        loadExperts();
        expertList.setOnScrollListener(new ExpertScrollListener(this));
        return rootView;
    }

    private void loadExperts() {
        // Reading the cached object happens on this new thread. The runnable posts its UI work
        // back through AppUtils.mainHandler.
        new Thread(new ExpertLoadRunnable(this)).start();
    }

    public void loadAddress() {
        prefs.getString("address", "New Delhi,India");
    }

    /**
     * Does nothing until onCreateView has set refreshLayout.
     */
    public void setRefreshEnabled(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

}
