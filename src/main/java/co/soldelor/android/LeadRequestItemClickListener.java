/*
 * Click handler for the "create request" link. It picks one of three routes from the fragment's
 * business profile: direct chat, fetching the lead form for a known subcategory, or loading
 * subcategories to choose from. Nothing happens while bizProfile is null.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.media.GsonHolder;

class LeadRequestItemClickListener implements View.OnClickListener {
    final LeadRequestFragment fragment;

    LeadRequestItemClickListener(LeadRequestFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (fragment.bizProfile != null) {
            // directChat 1 opens ChatListFragment1 as an activity. It passes the profile's uId as
            // both bizOwnerId and endUserId, bName as both endUserName and bName, and lUrl as both
            // fileId and bizPic.
            if (fragment.bizProfile.getDirectChat() == 1) {
                fragment.analytics.trackEvent("LeadRequestScreen", "item_selected", "ChatScreen", null, null);
                Intent intent = new Intent(fragment.getActivity(), ChatListFragment1.class);
                intent.putExtra("bizOwnerId", fragment.bizProfile.getuId());
                intent.putExtra("bid", fragment.bizProfile.getbId());
                intent.putExtra("endUserName", fragment.bizProfile.getbName());
                intent.putExtra("endUserId", fragment.bizProfile.getuId());
                intent.putExtra("fileId", fragment.bizProfile.getlUrl());
                intent.putExtra("bName",fragment.bizProfile.getbName());
                intent.putExtra("bizPic",fragment.bizProfile.getlUrl());
                fragment.getActivity().startActivity(intent);
            } else if(fragment.bizProfile.getSubCatId() != null){
                EditProfile editProfile = new EditProfile();
                editProfile.setSubCatId(fragment.bizProfile.getSubCatId());
                editProfile.setUserId(fragment.prefs.getString("userId",null));
                editProfile.setDeviceId(fragment.prefs.getString("deviceId",null));
                editProfile.setToken(fragment.prefs.getString("token",null));
                editProfile.setbId(fragment.bizProfile.getbId());
                String leadJson = GsonHolder.getGson().toJson(editProfile);
                FormFetchTask formFetchTask = new FormFetchTask(fragment,fragment.bizProfile.getSubCatListingUrl(),leadJson,fragment.bizProfile.getSubCatId(),fragment.bizProfile);
                formFetchTask.execute();
            } else{
                LoadSubcategoriesTask subcategoriesTask = new LoadSubcategoriesTask(fragment,fragment.bizProfile);
                // The category id and listing URL go in as execute arguments, in that order,
                // because the task reads them by position.
                subcategoriesTask.execute(fragment.bizProfile.getCatId(),fragment.bizProfile.getSubCatListingUrl());
            }
        }
    }
}
