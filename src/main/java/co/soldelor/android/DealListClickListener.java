/*
 * Opens the deal list for a shared business. It logs a tracking event naming the business, then
 * starts DealList with the business id and name.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.SearchedBusiness;

class DealListClickListener implements  View.OnClickListener {
	private final SearchedBusiness business;
	final ChatViewHolder holder;

	DealListClickListener(final ChatViewHolder holder, final SearchedBusiness business) {
		this.holder = holder;
		this.business = business;
	}

	@Override
	public void onClick(View v) {
		// The event action includes the business name, so each business produces its own event
		// label.
		holder.fragment.tracker.trackEvent("ChatScreen","item_selected_"+business.getbName(), "DealListScreen", null, null);
		Intent intent = new Intent(holder.fragment,DealList.class);
		intent.putExtra("bId", business.getbId());
		intent.putExtra("bName", business.getbName());
	    holder.fragment.startActivity(intent);
	}
}
