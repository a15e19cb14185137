/*
 * Starts loading the next page of a business's recent updates. It marks the activity as loading
 * and builds the request from the business id and the stored credentials. It then posts the
 * request to the next-page path that the previous response left in subtitleText.
 * MoreRecentUpdatesTask clears the loading flag when its reply arrives.
 */
package co.soldelor.android;

import android.widget.Toast;

import com.soldelor.app.bean.GetRecent;
import com.soldelor.media.GsonHolder;

class LoadMoreRunnable implements Runnable
{
	final PostScrollListener listener;
	
	/**
	 * 
	 * @param bizLatestPostScrollListener : scroll listener of main activity
	 */
	
	LoadMoreRunnable(PostScrollListener bizLatestPostScrollListener)
	{
		listener = bizLatestPostScrollListener;
	}
	
	@Override
	public void run()
	{
		//load next set of updates
		listener.post.isLoading = true;
		GetRecent recent = new GetRecent();
		recent.setbId(listener.post.bizId);
		recent.setUserId(listener.post.prefs.getString("userId", null));
		recent.setToken(listener.post.prefs.getString("token", null));
		recent.setOsType("2");
		recent.setDeviceId(listener.post.prefs.getString("deviceId", null));
		
		String json = GsonHolder.getGson().toJson(recent);
		if (AppUtils.isNetworkAvailable())
		{
			new MoreRecentUpdatesTask(listener.post,json, "https://biz.service.example/api/" + listener.post.subtitleText)
					.execute();
		} else
		{
			Toast.makeText(listener.post, listener.post.getString(R.string.check_internet_string),
					Toast.LENGTH_SHORT).show();
		}

	}

}
