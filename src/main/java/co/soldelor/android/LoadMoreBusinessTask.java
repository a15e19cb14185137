/*
 * Fetches the next page of search results off the UI thread and appends it to the result screen's
 * list. A Snackbar shows before the request. fetchBusinesses posts the body and parses the reply
 * in the background. onBusinessesLoaded then adds any items, hides the footer, clears hasMore and
 * refreshes the adapter.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class LoadMoreBusinessTask extends AsyncTask {

    final SearchResult screen;
    String requestBody;
    String url;

    public LoadMoreBusinessTask(SearchResult screen, String body, String url) {
        this.screen = screen;
        this.requestBody = body;
        this.url = url;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        Snackbar.make(screen.coordinator, "Loading...", Snackbar.LENGTH_LONG).show();

    }

    String responseBody;
    List<SearchedBusiness> searchedBusinesses;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchBusinesses((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onBusinessesLoaded((List<SearchedBusiness>) result);
    }

    protected List<SearchedBusiness> fetchBusinesses(String... args) {


        try {
            responseBody = ApiClient.postEncrypted(url, requestBody);

            ServerResponse serverResponse = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);

            Data data = serverResponse.getData();

            // Only a 200 code with data sets the list and the next page URL. Otherwise
            // searchedBusinesses stays null for this fresh task and loadMoreUrl keeps its old
            // value.
            if (serverResponse.getCode().equals("200") && data != null) {

                searchedBusinesses = serverResponse.getData().getSearch().getSearchedBusiness();

                // The scroll listener builds the next request from this value, and a null value
                // stops further paging.
                screen.loadMoreUrl = serverResponse.getData().getSearch().getNextURL();
            }

        } catch (Exception e1) {
            e1.printStackTrace();

        }
        return searchedBusinesses;
    }

    protected void onBusinessesLoaded(List<SearchedBusiness> lists) {
        super.onPostExecute(lists);

        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                screen.results.add(lists.get(i));

            }
        }

        screen.footerView.setVisibility(View.GONE);

        // Clearing hasMore lets the scroll listener start another page load, even when this fetch
        // returned nothing.
        screen.hasMore = false;
        screen.adapter.notifyDataSetChanged();


    }
}
