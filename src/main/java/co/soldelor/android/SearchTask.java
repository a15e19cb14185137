/*
 * Runs the first-page search for HomeSearchFragment. doInBackground builds a GuestVO from the
 * stored ids, token and location, the category and a density-scaled logo size, and posts it as
 * JSON to the search service. onPostExecute stops the refresh spinner. On code "200" it stores
 * nextPageUrl and results, then either builds a new BizCardAdapter for the list or, when no
 * businesses came back, opens the help dialog. Any other reply shows a failure toast.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.LandingPageData;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

public class SearchTask extends AsyncTask<String,Void,String> {

    final HomeSearchFragment searchFragment;

    String response;

    /**
     * Help record from the last response, passed to showHelpDialog when the result list is empty.
     */
    Help help;

    public SearchTask(HomeSearchFragment searchFragment){
        this.searchFragment = searchFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        GuestVO vO = new GuestVO();
        vO.setDeviceId(searchFragment.prefs.getString("deviceId", null));
        vO.setLat(searchFragment.prefs.getString("currentLat", "28.613889"));
        vO.setLon(searchFragment.prefs.getString("currentLng", "77.208889"));
        vO.setuId(searchFragment.prefs.getString("uId", null));
        vO.setOsType("2");
        vO.setZoom("200.00");
        vO.setVersion(ApplicationLoader.getVersionName());
        float dimen = 55.0f;
        // Same sizing as SearchScrollListener: 55 times density, truncated. For example, a density
        // of 3.0 gives "165".
        float height = dimen * AppUtils.density;
        vO.setLogoH((int) height + "");
        vO.setLogoW((int)height + "");
        vO.setCatId(searchFragment.categoryId);

        String userId = searchFragment.prefs.getString("userId", null);
        vO.setToken(searchFragment.prefs.getString("token", null));
        // userId is set only when stored, while the token is sent regardless and is null if
        // absent.
        if(userId != null){
            vO.setUserId(userId);
        }

        String json = GsonHolder.getGson().toJson(vO);

        if(AppConfig.debugMode)
        Log.d(getClass().getName(), "user json for search===========" + json);

        try {
            response = ApiClient.postEncrypted(
                    "https://search.app-backend.example/service/rest/1_8", json);
            if(AppConfig.debugMode)
              Log.d(getClass().getName(), "response============= " + response);
        } catch (Exception e) {
            // A failed request returns null. onPostExecute parses that to null and shows the
            // failure toast.
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Stopped before parsing, so the spinner stops whatever the outcome.
        searchFragment.swipeRefresh.setRefreshing(false);
        try {
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(response, ServerResponse.class);
            if(serverResponse != null && "200".equals(serverResponse.getCode())){
                    // Set before the empty check, so nextPageUrl is updated even when no
                    // businesses are returned.
                    searchFragment.nextPageUrl = serverResponse.getData().getSearch().getNextURL();
                    searchFragment.results = serverResponse.getData().getSearch().getSearchedBusiness();
                    this.help = serverResponse.getData().getHelp();
                    if(searchFragment.results != null && searchFragment.results.size() > 0){
                            LandingPageData data = new LandingPageData();
                            data.setList(searchFragment.results);
                            searchFragment.subCategoryListingUrl = serverResponse.getData().getSearch().getSubCatListingUrl();
                            searchFragment.subCategoryFormUrl = serverResponse.getData().getSearch().getSubCategoryFormUrl();
                            data.setLoadMoreUrl(serverResponse.getData().getSearch().getNextURL());
                            // A new adapter is built and bound to the new results list on each
                            // successful search, replacing any earlier adapter. Pages that
                            // LoadMoreSearchTask adds later go into this same list.
                            searchFragment.searchAdapter = new com.soldelor.adapters.BizCardAdapter(searchFragment.getActivity(), searchFragment.results,serverResponse.getData().getSearch().getMediaBaseUrl(),
                                    searchFragment.subCategoryListingUrl, searchFragment.subCategoryFormUrl);
                             searchFragment.recyclerView.setAdapter(searchFragment.searchAdapter);
                    }else{
                            searchFragment.showHelpDialog(help);
                    }

            }else{
                    Toast.makeText(searchFragment.activity, "Failed to search data", Toast.LENGTH_SHORT)
                            .show();
            }

        }catch (Exception e){
            // Any exception here, such as a 200 reply missing data or search, is printed, and no
            // toast or dialog is shown.
            e.printStackTrace();
        }
    }
}
