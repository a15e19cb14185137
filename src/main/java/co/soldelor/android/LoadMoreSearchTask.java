/*
 * Fetches and appends one further page of search results for HomeSearchFragment. doInBackground
 * posts the prepared JSON to the page URL, reads the searched businesses, and moves nextPageUrl
 * on. onPostExecute clears loadingMore, adds the page to the fragment's results, and notifies
 * searchAdapter. SearchScrollListener sets loadingMore before starting the task.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

public class LoadMoreSearchTask extends AsyncTask<String, Void, List<SearchedBusiness>> {

    final HomeSearchFragment searchFragment;

    List<SearchedBusiness> results;

    String responseText;

    String requestJson;

    String url;

    public LoadMoreSearchTask(HomeSearchFragment searchFragment, String requestJson, String url) {
        this.searchFragment = searchFragment;
        this.requestJson = requestJson;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread just before the background request starts.
        Snackbar.make(searchFragment.contentLayout, "Loading...",
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected List<SearchedBusiness> doInBackground(String... params) {

        try {
            responseText = ApiClient.postEncrypted(url,
                    requestJson);
            if (AppConfig.debugMode) {
                Log.d(getClass().getName(), "response==================load more =====" + responseText);
            }

            ServerResponse serverResponse = GsonHolder.getGson().fromJson(responseText, ServerResponse.class);
            serverResponse.getData();
            // If the response lacks data or search, the exception is caught and nextPageUrl keeps
            // its old value. The same page can then be requested again on a later scroll.
            results = serverResponse.getData().getSearch().getSearchedBusiness();

            // Updated only after the results are read. A null next URL ends paging.
            searchFragment.nextPageUrl = serverResponse.getData().getSearch().getNextURL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(List<SearchedBusiness> searchedBusinesses) {
        super.onPostExecute(searchedBusinesses);
        // Reset on every completion, so SearchScrollListener may start the next page.
        searchFragment.loadingMore = false;
        if (searchedBusinesses != null) {
            searchedBusinesses.size();
            // Appends in order to the list the adapter was built with, so existing rows stay and
            // the new ones follow.
            for (int i = 0; i < searchedBusinesses.size(); i++) {
                searchFragment.results.add(searchedBusinesses.get(i));
            }
        }

        searchFragment.searchAdapter.notifyDataSetChanged();

     }
}
