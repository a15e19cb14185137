package co.soldelor.android;

import android.os.AsyncTask;
import android.view.View;

import com.soldelor.adapters.RecentAdapter;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.RecentUpdates;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Reloads the first page of updates without a progress dialog, used by pull to refresh.
 */
public class RecentUpdatesTask extends AsyncTask<String, String, String>
{
	final BizLatestPost post;
	

	/**
	 * 
	 * @param bizLatestPost: main activity of which Recent update is to be loaded
	 */
	
	public RecentUpdatesTask(BizLatestPost bizLatestPost) {
		
		post = bizLatestPost;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params)
	{
		//send request to server for initial posts
		return fetchRecentUpdates(params);
	}

	@Override
	protected void onPostExecute(String result)
	{
		//handle response for initial posts
		handleRecentUpdates(result);
	}

	protected String fetchRecentUpdates(String... params)
	{
		//create request object as json string
		GetRecent biz = new GetRecent();
		biz.setbId(post.bizId);
		biz.setUserId(post.prefs.getString("userId", null));
		biz.setToken(post.prefs.getString("token", null));
		biz.setDeviceId(post.prefs.getString("deviceId", null));
		String json = GsonHolder.getGson().toJson(biz);
		String result = null;
		try
		{
			//send request to server for initial posts
			result = ApiClient.postEncrypted("https://biz.service.example/api/rest/1_42", json);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * Unlike RecentUpdatesLoadTask, this does not update spareText or spareLabel.
	 */
	protected void handleRecentUpdates(String result)
	{
		//set adapter for recent updates for initial posts from server
		super.onPostExecute(result);
		ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		if (response != null && "200".equals(response.getCode()))
		{
			RecentUpdates rUpdate = response.getData().getRecentUpdates();
			post.bizProfile = rUpdate.getBizProfile();
			// Resets the next page url, so paging restarts from the first page.
			post.subtitleText = rUpdate.getNextUrl();
			post.recentPosts = rUpdate.getRecentUpdateResObj();

			// A stored userId is expected here; the business owner sees no send-hey layout.
			if (post.prefs.getString("userId", null).equals(rUpdate.getOwnerId()))
			{
				post.sendHeyLayout.setVisibility(View.GONE);
			} else
				post.sendHeyLayout.setVisibility(View.VISIBLE);

			// An existing adapter is refilled in place so the list keeps the same adapter. This
			// path and a failed load reset the refresh status.
			if (post.recentPostAdapter != null)
			{
				post.recentList.setRefreshStatus("updated");
				post.recentPostAdapter.clear();
				for (int i = 0; i < post.recentPosts.size(); i++)
				{
					post.recentPostAdapter.add(post.recentPosts.get(i));
				}
				post.recentPostAdapter.notifyDataSetChanged();
			} else
			{
				// The adapter is created only once, on the first successful load.
				post.recentPostAdapter = new RecentAdapter(post, R.layout.recent_list_item,
						post.recentPosts, post.prefs.getString("media_base_url", null), post.bizName,
						rUpdate.getLogoFileId(), post.bizId, post.recentList);
				post.recentList.setAdapter(post.recentPostAdapter);
			}
		} else
		{
			post.recentList.setRefreshStatus("updated");
		}
	}

}
