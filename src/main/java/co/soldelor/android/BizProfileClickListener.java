/*
 * Handles a tap on a shared-business card. A direct-chat flag of 1 opens a new chat screen with
 * the business owner and finishes the current one. Any other value passes a minimal BizProfile,
 * the category id and the listing URL to LeadSubcategoryTask.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.SearchedBusiness;

class BizProfileClickListener implements  View.OnClickListener {
	private final SearchedBusiness business;
	final ChatViewHolder holder;

	BizProfileClickListener(final ChatViewHolder holder, final SearchedBusiness business) {
		this.holder = holder;
		this.business = business;
	}

	@Override
	public void onClick(View v) {
		if (business.getDirectChat() == 1) {
		    holder.fragment.tracker.trackEvent("ChatScreen","item_selected_"+business.getbName(), "ChatScreen", null, null);
			Intent intent = new Intent(ChatListFragment1.instance, ChatListFragment1.class);
			// The owner's user id fills both bizOwnerId and endUserId, and the logo URL fills both
			// fileId and bizPic. The new screen is started from the static
			// ChatListFragment1.instance.
			intent.putExtra("fromChat", "1");
			intent.putExtra("bizOwnerId", business.getuId());
			intent.putExtra("bid", business.getbId());
			intent.putExtra("endUserName", business.getbName());
			intent.putExtra("endUserId", business.getuId());
			intent.putExtra("fileId", business.getlUrl());
			intent.putExtra("bName", business.getbName());
			intent.putExtra("bizPic", business.getlUrl());
			ChatListFragment1.instance.startActivity(intent);
			holder.fragment.finish();
		} else {
			BizProfile info = new BizProfile();
			info.setbId(business.getbId());
			info.setbName(business.getbName());
			info.setlUrl(business.getlUrl());
			new LeadSubcategoryTask(holder.fragment, info).execute(business.getCatId(), business.getSubCatListingUrl());
		}
	}
}
