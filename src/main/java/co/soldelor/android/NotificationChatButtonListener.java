/*
 * Handles the chat button on a notification detail: it logs an analytics event named after the
 * business, then opens the chat list screen with the business id, name and picture as extras.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class NotificationChatButtonListener implements View.OnClickListener {
	final NotificationDetail detail;
	
	NotificationChatButtonListener(final NotificationDetail detail){
		this.detail = detail;
	}
	
	@Override
	public void onClick(final View view) {
		detail.analytics.sendEvent("AlertDetailScreen", "button_pressed_" + detail.bName,
				"ChatScreen", null, null);
		final Intent intent = new Intent(detail, ChatListFragment1.class);
		intent.putExtra("bid", detail.bid);
		intent.putExtra("bName", detail.bName);
		intent.putExtra("bizPic", detail.bizPic);
		detail.startActivity(intent);
		
	}

}
