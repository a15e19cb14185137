/*
 * Fetches the next page of expert profiles for ExpertListFragment. doInBackground posts the
 * request JSON to the given URL and parses the experts section. onPostExecute hides the footer and
 * spinner, clears loadingMore, stores the next and listing URLs, appends the profiles, and
 * refreshes the adapter.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ExpertsBusiness;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

import java.util.List;

public class LoadMoreExpertsTask extends AsyncTask<String, Void, List<BizProfile>> {

    final ExpertListFragment expertsFragment;

    List<BizProfile> bizProfiles;

    String responseText;

    String requestJson;

    String url;

    ExpertsBusiness expertsBusiness;

    public LoadMoreExpertsTask(ExpertListFragment expertsFragment, String requestJson, String url){
       this.expertsFragment = expertsFragment;
        this.requestJson = requestJson;
        this.url = url;
        // The snackbar appears as soon as the task is constructed, before execute is called.
        Snackbar.make(expertsFragment.coordinatorLayout, "Loading...", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<BizProfile>  doInBackground(String... params) {

        try {
            responseText = ApiClient.postEncrypted(url,
                    requestJson);
            // Any failure here, such as a network error, bad JSON or a missing section, is caught
            // below. It leaves bizProfiles null, so nothing is appended.
            Data data = GsonHolder.getGson().fromJson(responseText, ServerResponse.class).getData();
            if (AppConfig.debugMode) {
                Log.d(getClass().getName(), "load more expert data=======" + responseText);
            }
            expertsBusiness = data.getExpertsBusiness();
            bizProfiles = expertsBusiness.getBizProfile();
        }catch (Exception e){
            e.printStackTrace();
        }

        return bizProfiles;
    }

    @Override
    protected void onPostExecute(List<BizProfile>  profiles) {
        super.onPostExecute(profiles);
        expertsFragment.footerView.setVisibility(View.GONE);
        expertsFragment.loadMoreProgress.setVisibility(View.GONE);
        // Cleared whether or not the request succeeded, so a later scroll can try again.
        expertsFragment.loadingMore = false;
        if(profiles != null){
            if(profiles.size() > 0){

            }
        }

        // loadMoreUrl is replaced whenever a page was parsed, even if it carried no profiles.
        if(expertsBusiness != null){
            expertsFragment.loadMoreUrl = expertsBusiness.getNextURL();
            expertsFragment.subCatListingUrl = expertsBusiness.getSubCatListingUrl();
            // Profiles are appended, not replaced, so earlier pages stay. For example, 10 rows
            // shown plus 10 fetched gives 20.
            if(bizProfiles != null){
                for(int i = 0; i < bizProfiles.size(); i ++){
                    expertsFragment.profiles.add(bizProfiles.get(i));
                }
            }
        }

        // Runs on failure too. With nothing appended, the list just redraws unchanged.
        expertsFragment.adapter.notifyDataSetChanged();

     }
}
