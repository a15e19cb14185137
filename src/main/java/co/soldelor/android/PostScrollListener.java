package co.soldelor.android;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

/**
 * Triggers loading of the next page when the footer view scrolls into the last visible position.
 */
class PostScrollListener implements AbsListView.OnScrollListener
{
	final BizLatestPost post;
	
	/**
	 * 
	 * @param bizLatestPost: main activity to which scroll listener belongs
	 */
	
	PostScrollListener(BizLatestPost bizLatestPost)
	{
		post = bizLatestPost;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView absListview, int scrollState)
	{

		// when list is scrolled
		
		if (AppUtils.isNetworkAvailable())
		{
			post.recentList.onScrollStateChanged(absListview, scrollState);
			//check if end of list reached
			boolean loadMore;
			try{
				// getPositionForView can throw when the footer is not attached; that counts as not
				// at the end.
				loadMore = absListview.getPositionForView(post.footerView) == absListview
						.getLastVisiblePosition();
			}
			catch(Exception otherEx)
			{
				loadMore = false;
			}
			
			// subtitleText holds the next page url, so null means no further pages. isLoading
			// prevents a second request while one is running.
			if (loadMore && !post.isLoading && post.subtitleText!=null)
			{
				
				//show loader and load next set of updates 
				post.footerView.setVisibility(View.VISIBLE);
				post.loadMoreProgress.setVisibility(View.VISIBLE);
				post.runOnUiThread(new LoadMoreRunnable(PostScrollListener.this));
			}
		} else
		{
			Toast.makeText(post, "" + AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onScroll(AbsListView absListview, int i, int j, int k)
	{
		// forward scroll events to the list
		post.recentList.onScroll(absListview, i, j, k);
	}

	

}
