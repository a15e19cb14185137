/*
 * Performs the first load of a business's recent updates behind a progress dialog and fills the
 * activity's list with them. The request is built on the background thread from the business id
 * and the stored user id, token and device id. On the UI thread, the reply updates shared fields
 * on BizLatestPost that later steps read. subtitleText becomes the next-page path for
 * LoadMoreRunnable, and spareText and spareLabel hold the owner id and logo file id used by the
 * chat that PostClickListener opens.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.soldelor.adapters.RecentAdapter;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.RecentUpdates;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class RecentUpdatesLoadTask extends
		AsyncTask<String, String, String>
{
	
	final BizLatestPost post;
	String userId;
	String token;
	ProgressDialog progressDialog;
	List<Recent> recentList;

	/**
	 * 
	 * @param bizLatestPost :activity of which recent updates are being loaded
	 * @param uId: own Id
	 * @param uToken: token for authentication
	 */
	
	
	public RecentUpdatesLoadTask(BizLatestPost bizLatestPost, String uId,String uToken) {
		post=bizLatestPost;
		userId = uId;
		token = uToken;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		progressDialog = AppUtils.createProgressDialog(post, "Please wait...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params)
	{
		//return request response
		return fetchRecentUpdates(params);
	}

	@Override
	protected void onPostExecute(String result)
	{
		//handle response
		handleRecentUpdates(result);
	}

	/**
	 * Credentials are read from the activity's preferences when the task runs. Returns null when
	 * the post throws.
	 */
	protected String fetchRecentUpdates(String... params)
	{
		
		//create request json
		GetRecent biz = new GetRecent();
		biz.setbId(post.bizId);
		biz.setUserId(post.prefs.getString("userId", null));
		biz.setToken(post.prefs.getString("token", null));
		biz.setDeviceId(post.prefs.getString("deviceId", null));
		String json = GsonHolder.getGson().toJson(biz);
		String result = null;
		try
		{
			//send request
			result = ApiClient.postEncrypted("https://biz.service.example/api/rest/1_42", json);
			if (AppConfig.debug)
				Log.d(getClass().getName(), "response=========" + result);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;

	}

	protected void handleRecentUpdates(String result)
	{
		//transfer recent posts to a adapter, and show it on screen
		super.onPostExecute(result);
		// The dialog closes before parsing, so it goes away even when the request failed or the
		// code is not "200".
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (response != null && "200".equals(response.getCode()))
		{
			RecentUpdates rUpdate = response.getData().getRecentUpdates();
			post.bizProfile = rUpdate.getBizProfile();
			post.subtitleText = rUpdate.getNextUrl();
			recentList = rUpdate.getRecentUpdateResObj();
			post.spareText = rUpdate.getOwnerId();
			post.spareLabel = rUpdate.getLogoFileId();
			// The send-hey bar is hidden when the signed-in user owns this business.
			if (post.prefs.getString("userId", null).equals(rUpdate.getOwnerId()))
			{
				post.sendHeyLayout.setVisibility(View.GONE);
			} else
				post.sendHeyLayout.setVisibility(View.VISIBLE);

			// A later run reuses the adapter: it empties and refills it and resets the refresh
			// status. The first run creates the adapter and attaches it to the list.
			if (post.recentPostAdapter != null)
			{
				post.recentList.setRefreshStatus("updated");
				post.recentPostAdapter.clear();
				for (int i = 0; i < recentList.size(); i++)
				{
					post.recentPostAdapter.add(recentList.get(i));
				}
				post.recentPostAdapter.notifyDataSetChanged();
			} else
			{
				post.recentPostAdapter = new RecentAdapter(post, R.layout.recent_list_item,
						recentList, post.prefs.getString("media_base_url", null), post.bizName,
						rUpdate.getLogoFileId(), post.bizId, post.recentList);
				post.recentList.setAdapter(post.recentPostAdapter);
			}
		}
	}

}
