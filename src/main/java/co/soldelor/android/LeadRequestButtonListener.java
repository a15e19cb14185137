/*
 * Handles the create-request link on the lead screen, choosing by the fragment's business profile
 * and doing nothing when it is null. Direct chat value 1 opens the chat screen with the owner,
 * business id, name and logo URL; otherwise a known subcategory id posts an EditProfile built from
 * the profile and stored credentials through LeadFormLoadTask; with neither, a
 * SubCategoryListingTask runs with the category id and listing URL.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.media.GsonHolder;

class LeadRequestButtonListener implements View.OnClickListener {

private final OngoingLeadRequestFragment f;
	
	LeadRequestButtonListener(OngoingLeadRequestFragment f){
		this.f=f;
	}
	@Override
	public void onClick(View v) {
		if (f.bizProfile != null) {
			if (f.bizProfile.getDirectChat() == 1) {
				f.analytics.trackEvent("LeadRequestScreen","item_selected","ChatScreen",null,null);
				Intent intent = new Intent(f.getActivity(), ChatListFragment1.class);
				intent.putExtra("bizOwnerId", f.bizProfile.getuId());
				intent.putExtra("bid", f.bizProfile.getbId());
				intent.putExtra("endUserName", f.bizProfile.getbName());
				intent.putExtra("endUserId", f.bizProfile.getuId());
				intent.putExtra("fileId", f.bizProfile.getlUrl());
				intent.putExtra("bName", f.bizProfile.getbName());
				intent.putExtra("bizPic", f.bizProfile.getlUrl());
				f.getActivity().startActivity(intent);
			} else if (f.bizProfile.getSubCatId() != null) {
				f.analytics.trackEvent("LeadRequestScreen","item_selected","LeadForm",null,null);
				EditProfile editProfile = new EditProfile();
				editProfile.setSubCatId(f.bizProfile.getSubCatId());
				// Missing stored userId, deviceId or token are sent as null.
				editProfile.setUserId(f.prefs
						.getString("userId", null));
				editProfile.setDeviceId(f.prefs
						.getString("deviceId", null));
				editProfile.setToken(f.prefs.getString(
						"token", null));
				editProfile.setbId(f.bizProfile.getbId());
				String jsonData = GsonHolder.getGson().toJson(
						editProfile);
				new LeadFormLoadTask(f,f.bizProfile.getSubCatListingUrl(), jsonData,
						f.bizProfile.getSubCatId(),f.bizProfile).execute();
			} else {
				// Here the category id and URL go as execute arguments, unlike LeadFormLoadTask,
				// which takes them in its constructor.
				new SubCategoryListingTask(f, f.bizProfile)
						.execute(f.bizProfile.getCatId(),
								f.bizProfile.getSubCatListingUrl());
			}
		}

}
}
