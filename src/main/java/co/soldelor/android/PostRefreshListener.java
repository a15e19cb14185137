/*
 * Refreshes the recent updates when the device is online. Offline, it shows a notice and sets the
 * list's refresh status to "updated", the same value RecentUpdatesTask sets when its load ends.
 */
package co.soldelor.android;

import android.widget.Toast;

import com.soldelor.app.UI.RefreshListener;

class PostRefreshListener implements RefreshListener
{
	final BizLatestPost post;
	
	PostRefreshListener(BizLatestPost bizLatestPost)
	{
		post = bizLatestPost;
	}
	
	@Override
	public void onRefresh()
	{
		//refresh updates if network available else change refresh status to updated
		if (AppUtils.isNetworkAvailable())
		{
			new RecentUpdatesTask(post).execute();
		} else
		{
			Toast.makeText(post, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG)
					.show();

			post.recentList.setRefreshStatus("updated");
		}

	}

}
