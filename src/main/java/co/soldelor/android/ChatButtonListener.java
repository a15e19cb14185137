/*
 * Opens ChatListFragment1 for the current deal after logging a chat-button analytics event. It
 * passes the business id, the deal's name under the key bName, and the whole deal object as
 * extras.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class ChatButtonListener implements View.OnClickListener {
	final DealProfile profile;

	ChatButtonListener(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onClick(View v) {
		profile.analytics.trackEvent("DealProfile_" + profile.deal.getName(),
                "chat_button_pressed", "ChatScreen", null, null);
		Intent intent = new Intent(profile, ChatListFragment1.class);
		intent.putExtra("bid", profile.deal.getbId());
		intent.putExtra("bName", profile.deal.getName());
		intent.putExtra("deal", profile.deal);
		profile.startActivity(intent);
	}

}
