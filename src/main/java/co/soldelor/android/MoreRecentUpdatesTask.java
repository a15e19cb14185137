package co.soldelor.android;

import android.os.AsyncTask;
import android.view.View;

import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.RecentUpdates;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

/**
 * Fetches the next page of updates and appends it to the list.
 */
public class MoreRecentUpdatesTask
		extends AsyncTask<String, String, String>
{
	
	final BizLatestPost post;
	String url;
	String requestBody;
	List<Recent> recentList;
	
	/**
	 * 
	 * @param bizLatestPost: main activity to which activity belongs
	 * @param body: request body in json format
	 * @param updateUrl: base url to load next set of updates
	 */
	
	public MoreRecentUpdatesTask(BizLatestPost bizLatestPost,String body, String updateUrl) {
		
		post = bizLatestPost;
		url = updateUrl;
		requestBody = body;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params)
	{
		// request next set of updates
		return requestMore(params);
	}

	@Override
	protected void onPostExecute(String result)
	{
		// handle response
		handleMoreRecentUpdates(result);
	}

	protected String requestMore(String... params)
	{

		String result = null;
		try
		{
			result = ApiClient.postEncrypted(url, requestBody);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The loader and isLoading are reset before parsing, so a failed response still allows the
	 * next scroll to retry.
	 */
	protected void handleMoreRecentUpdates(String result)
	{
		super.onPostExecute(result);
		// hide loader
		post.loadMoreProgress.setVisibility(View.GONE);
		post.isLoading = false;
		try
		{
			ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
			if (response != null && "200".equals(response.getCode()))
			{
				RecentUpdates rUpdate = response.getData().getRecentUpdates();
				// Replaces the next page url; once it is null PostScrollListener stops requesting
				// pages.
				post.subtitleText = rUpdate.getNextUrl();
				recentList = rUpdate.getRecentUpdateResObj();
				// Items are appended to the existing adapter, never replacing it; without an
				// adapter the page is dropped.
				if (post.recentPostAdapter != null)
				{
					//add new set of updates to existing adapter
					for (int i = 0; i < recentList.size(); i++)
					{
						post.recentPostAdapter.add(recentList.get(i));
					}
					post.recentPostAdapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancelled()
	{
	}
}
