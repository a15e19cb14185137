/*
 * Opens the chat screen for the business held in the screen's help data, passing its id, name and
 * picture URL.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class GoogleBusinessChatListener implements View.OnClickListener {
	final GoogleBusinessScreen screen;

	GoogleBusinessChatListener(GoogleBusinessScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Without help data the click is ignored, and no tracking event is sent either.
		if (screen.help != null) {
			screen.tracker.trackEvent("G_Business_Details", "button_pressed",
					"ChatScreen", null, null);
			Intent intent = new Intent(screen, ChatListFragment1.class);
			intent.putExtra("bid", screen.help.getbId());
			intent.putExtra("bName", screen.help.getbName());
			intent.putExtra("bizPic", screen.help.getlUrl());
			// Loaded place details first get the screen's photo reference set, so the chat screen
			// receives both together.
			if (screen.details != null) {
				screen.details.setPhoto_reference(screen.photoReference);
				intent.putExtra("google_business", screen.details);
			}
			screen.startActivity(intent);

		}

	}

}
