/*
 * Opens BizDetail for the conversation's bizId when tapped, but only when the screen's sType is
 * "1"; any other value makes the tap do nothing.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class OpenBizDetailListener implements  View.OnClickListener {
	final ChatListFragment1 fragment;

	OpenBizDetailListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(fragment.sType)) {
			Intent intent = new Intent(fragment, BizDetail.class);
			intent.putExtra("bId", fragment.bizId);
			fragment.startActivity(intent);
		}
	}
}
