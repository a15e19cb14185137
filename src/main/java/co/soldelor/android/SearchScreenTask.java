/*
 * Runs a search from the search screen. onPreExecute shows a progress dialog. fetchSearchResults
 * builds a request from the filter text, category, location and stored user fields and posts it in
 * the background. handleSearchResponse then parses the reply on the UI thread. A 200 reply with
 * businesses opens the result screen with the first page, the next-page URL and the sub-category
 * URLs. A 200 reply with no businesses shows the help content instead, and any other reply, or a
 * null one, shows a failure toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.LandingPageData;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class SearchScreenTask extends AsyncTask {
    final SearchScreen screen;

    public SearchScreenTask(SearchScreen screen) {
        this.screen = screen;
    }

    ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Dialog creation failures are swallowed, leaving progressDialog null so the later dismiss
        // is skipped.
        try {

            progressDialog = AppUtils.createProgressDialog(screen, "Please Wait...");

        } catch (Exception e) {

        }
    }

    String responseBody;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchSearchResults((String[]) params);
    }

    @Override
    protected void onPostExecute(Object s) {
        handleSearchResponse((String) s);
    }

    /**
     * The passed args are not used; every value comes from the screen and its preferences.
     */
    protected String fetchSearchResults(String... args) {


        GuestVO guestVO = new GuestVO();


        guestVO.setDeviceId(screen.preferences.getString("deviceId",
                null));

        if (screen.location != null) {
            guestVO.setLat("" + screen.location.getLat());
            guestVO.setLon("" + screen.location.getLng());
        } else {
            guestVO.setLat(screen.preferences
                    .getString("currentLat", "28.613889"));
            guestVO.setLon(screen.preferences
                    .getString("currentLng", "77.208889"));
        }
        guestVO.setuId(screen.preferences.getString("uId", null));

        guestVO.setOsType("2");
        guestVO.setZoom("200.00");

        guestVO.setVersion(ApplicationLoader.getVersionName());

        // The logo size asks for 55 density-independent pixels, so at density 2.0 this gives 110,
        // sent as both width and height.
        float size = 55 * AppUtils.density;

        int width = (int) size;


        int height = (int) size;

        guestVO.setLogoH(String.valueOf(height));
        guestVO.setLogoW(String.valueOf(width));


        // The filter text is trimmed for the request, but the untrimmed text goes to the result
        // screen as the query.
        guestVO.setText(screen.filterEditText.getText().toString().trim());
        guestVO.setCatId(screen.categoryId);

        String userId = screen.preferences.getString("userId", null);

        String token = screen.preferences
                .getString("token", null);

        guestVO.setToken(token);


        if (userId != null)
            guestVO.setUserId(userId);

        String requestJson = GsonHolder.getGson().toJson(
                guestVO);

        if (AppConfig.debug)
            Log.d(getClass().getName(), "user json for search===========" + requestJson);


        // On any failure the stack trace is printed and responseBody is never assigned, so the
        // method returns null.
        try {
            responseBody = ApiClient.postEncrypted("https://listing.app.example/service/rest/1_8", requestJson);

            if (AppConfig.debug)
                Log.d(getClass().getName(), "response============= " + responseBody);


        } catch (Exception e1) {
            e1.printStackTrace();

        }
        return responseBody;
    }

    Help help;

    protected void handleSearchResponse(String result) {
        super.onPostExecute(result);

        // Dismissal is skipped when the screen is finishing.
        if (progressDialog != null && progressDialog.isShowing() && !screen.isFinishing()) {
            progressDialog.dismiss();
        }


        try {

            ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);
            // A null reply from a failed request parses to null and falls to the failure toast; a
            // malformed reply throws and is only logged.
            if (serverResponse != null && "200".equals(serverResponse.getCode())) {

                List<SearchedBusiness> searchedBusinesses = serverResponse.getData().getSearch().getSearchedBusiness();
                String subCatListingUrl = serverResponse.getData().getSearch().getSubCatListingUrl();
                String subCategoryFormUrl = serverResponse.getData().getSearch().getSubCategoryFormUrl();
                // help is kept on the task and used only when the search found no businesses.
                help = serverResponse.getData().getHelp();

                if (searchedBusinesses != null && searchedBusinesses.size() > 0) {


                    LandingPageData data = new LandingPageData();
                    data.setList(searchedBusinesses);
                    data.setLoadMoreUrl(serverResponse.getData().getSearch().getNextURL());
                    data.setSubCatListingUrl(subCatListingUrl);
                    data.setSubCategoryFormUrl(subCategoryFormUrl);

                    Intent intent = new Intent(screen, SearchResult.class);
                    if (screen.location != null)
                        intent.putExtra("location", screen.location);
                    intent.putExtra("query", screen.filterEditText.getText().toString());
                    intent.putExtra("catId", screen.categoryId);
                    intent.putExtra("title", "Search Results");
                    intent.putExtra("searchedBusiness", data);
                    intent.putExtra("baseUrl",
                            serverResponse.getData().getSearch()
                                    .getMediaBaseUrl());
                    screen.startActivity(intent);
                } else {

                    // An empty or null business list shows help, and showHelp receives the value
                    // as it came, null included.
                    screen.showHelp(help);
                }

            } else {
                Toast.makeText(screen, "Failed to search data", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }


}
