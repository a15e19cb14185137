/*
 * Handles the chat button on the business detail screen and chooses one of three paths from the
 * loaded profile. When getDirectChat() is 1, it logs analytics and opens the chat screen with the
 * business's details. Otherwise, if a sub-category is known, it builds an EditProfile request from
 * stored credentials and runs FormLoadTask. With no sub-category, it runs BizSubcategoryTask with
 * the category id and listing URL. It expects bizProfile to be set.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.media.GsonHolder;

class SendHeyClickListener implements View.OnClickListener {
	final BizDetail detail;
	
	SendHeyClickListener(BizDetail activity) {
		detail = activity;
	}

	@Override
	public void onClick(View v) {
		if (detail.bizProfile.getDirectChat() == 1) {
			detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(), "button_pressed", "ChatScreen", null, null);
			Intent intent = new Intent(detail, ChatListFragment1.class);
			intent.putExtra("bizOwnerId", detail.bizProfile.getoId());
			intent.putExtra("bid", detail.bizProfile.getbId());
			intent.putExtra("bName", detail.bizProfile.getbName());
			// The business name and getoId value are reused as the end-user name and id, and
			// getlUrl fills both fileId and bizPic.
			intent.putExtra("endUserName", detail.bizProfile.getbName());
			intent.putExtra("fileId", detail.bizProfile.getlUrl());
			intent.putExtra("endUserId", detail.bizProfile.getoId());
			intent.putExtra("bizPic", detail.bizProfile.getlUrl());
			detail.startActivity(intent);
		} else if (detail.bizProfile.getSubCatId() != null) {
			EditProfile requestProfile = new EditProfile();
			requestProfile.setSubCatId(detail.bizProfile.getSubCatId());
			// Credentials come from the activity's preferences; a missing key leaves that request
			// field null.
			requestProfile.setUserId(detail.prefs.getString("userId", null));
			requestProfile.setDeviceId(detail.prefs.getString("deviceId",
					null));
			requestProfile.setToken(detail.prefs.getString("token", null));
			requestProfile.setbId(detail.bizProfile.getbId());
			String requestBody = GsonHolder.getGson().toJson(
					requestProfile);
			// ProfileReceiver turns a "0" sub-category into null, so this branch runs only for a
			// real sub-category id.
			new FormLoadTask(detail, detail.bizProfile.getSubCategoryFormUrl(),
					requestBody, detail.bizProfile.getSubCatId(), detail.bizProfile).execute(new String[0]);
		} else {
			// The category id and the listing URL go to the task as two strings, in that order.
			new BizSubcategoryTask(detail, detail.bizProfile).execute(new String[] {detail.bizProfile.getCatId(), detail.bizProfile.getSubCatListingUrl()});
		}

	}
}
