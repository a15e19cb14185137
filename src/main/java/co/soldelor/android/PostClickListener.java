package co.soldelor.android;

import android.content.Intent;
import android.view.View;

/**
 * Opens a direct chat with the business when it allows one, otherwise its subcategory listing.
 */
class PostClickListener implements View.OnClickListener
{
	final BizLatestPost post;
	
	/**
	 * 
	 * @param bizLatestPost : main activity to which click listener belongs
	 */
	
	PostClickListener(BizLatestPost bizLatestPost)
	{
		post = bizLatestPost;
	}
	@Override
	public void onClick(View v)
	{
		// bizprofile for biz whose latest post is showing
		if (post.bizProfile.getDirectChat()==1)
		{
			Intent intent = new Intent(post, ChatListFragment1.class);
			
			// spareText and spareLabel come from RecentUpdatesLoadTask; they are unset until that
			// task has loaded.
			intent.putExtra("bizOwnerId", post.spareText);
			
			intent.putExtra(
					"bid", post.bizId);
			intent.putExtra(
					"bName", post.bizName );
			intent.putExtra(
					"endUserName", post.bizName);
			intent.putExtra(
					"fileId",  post.spareLabel);
			intent.putExtra("endUserId", post.spareText);
			intent.putExtra(
					"bizPic",  post.bizLogoUrl);
			
			post.startActivity(intent);
		}	
		else
		{
			// Without a subcategory listing url the tap does nothing. Arguments go in as category
			// id, then url.
			if(post.bizProfile.getSubCatListingUrl()!=null)
				//biz post tapped....show subcategory listing
				new BizLatestSubcategoryTask(post,post.bizProfile).execute(post.bizProfile.getCatId(),post.bizProfile.getSubCatListingUrl());
			
		}
	}
	
	

}
