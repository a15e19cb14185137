/*
 * Fetches the expert list for ExpertListFragment and shows it in a three-column grid. fetchExperts
 * runs in the background: it sends a RegisterUser request built from saved preferences, then
 * copies the paging URL, sub-category URLs, help and profiles onto the fragment. It also saves the
 * same data as "expertListData", which ExpertLoadRunnable reads on the next load. showExperts then
 * stops the refresh spinner, clears loadingMore and binds a new adapter.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.adapters.ExpertGridAdapter;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ExpertListData;
import com.soldelor.app.bean.ExpertsBusiness;
import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class ExpertFetchTask extends AsyncTask {
    final ExpertListFragment  fragment;

    @Override
    protected Object doInBackground(Object[] params) {
        return  fetchExperts((String[]) params);
    }

    public ExpertFetchTask(ExpertListFragment fragment) {
       this.fragment= fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        showExperts((List<BizProfile>) result);
    }

    protected List<BizProfile>  fetchExperts(String... values) {
        RegisterUser user = new RegisterUser();
        user.setVersion(ApplicationLoader.getAppVersion());
        user.setuId(fragment.prefs.getString("uId", null));
        user.setUserId(fragment.prefs.getString("userId", null));
        user.setToken(fragment.prefs.getString("token", null));
        user.setOsType("2");
        user.setDeviceId(fragment.prefs.getString("deviceId", null));
        String userJson = GsonHolder.getGson().toJson(user);
        try {
            String res = ApiClient.postEncrypted("https://api.example/service/rest/1_5", userJson);
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(res, ServerResponse.class);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "user json for expert========" + userJson);
                Log.d(getClass().getName(), "expert data=======" + res);
            }
            // A null reply, an unparsable reply or any code other than "200" leaves the fragment's
            // fields as they were.
            if (serverResponse == null || !"200".equals(serverResponse.getCode())) {

            } else {

                Data data = serverResponse.getData();
                if (data != null) {
                    // Only a reply with an experts-business block updates the fragment. The cache
                    // is written under the key ExpertLoadRunnable reads, so a later view creation
                    // restores from it without a network call.
                    if (data.getExpertsBusiness() != null) {
                        ExpertsBusiness business = data.getExpertsBusiness();
                        ExpertListData listData = new ExpertListData();
                        listData.setBizProfile(business.getBizProfile());
                        fragment.loadMoreUrl = business.getNextURL();
                        fragment.subCatListingUrl = business.getSubCatListingUrl();
                        fragment.subCategoryFormUrl = business.getSubCategoryFormUrl();
                        fragment.help = data.getHelp();
                        listData.setHelp(fragment.help);
                        listData.setSubCatListingUrl(fragment.subCatListingUrl);

                        listData.setLoadMoreUrl(fragment.loadMoreUrl);
                        listData.setSubCategoryFormUrl(fragment.subCategoryFormUrl);
                        fragment.app.saveObject(listData, "expertListData");
                        fragment.profiles = business.getBizProfile();

                        if(fragment.help!=null)
                        {
                            fragment.helpListener.showHelp(fragment.help);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Any failure is printed and falls through to return whatever profiles the fragment
            // already held.
            ex.printStackTrace();
        }
        // Returning fragment.profiles instead of a local list means a failed refresh redisplays
        // the earlier profiles. showExperts gets null, and shows the failure toast, only when no
        // profiles were ever loaded.
        return fragment.profiles;
    }

    protected void showExperts(List<BizProfile> experts) {
        super.onPostExecute(experts);
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadingMore = false;
        if (experts != null) {


            // A new grid manager is built on each result. ExpertScrollListener reads
            // fragment.layoutManager, so the field must stay the same object that is set on the
            // list.
            fragment.layoutManager = new android.support.v7.widget.GridLayoutManager(fragment.expertList.getContext(), 3);
            fragment.expertList.setLayoutManager(fragment.layoutManager);
            fragment.expertList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            fragment.adapter = new ExpertGridAdapter(fragment.activity, experts, fragment.subCatListingUrl, fragment.subCategoryFormUrl);
            fragment.expertList.setAdapter(fragment.adapter);
        } else {
            Toast.makeText(fragment.activity, "Failed to get data", Toast.LENGTH_SHORT).show();
        }
    }
}
