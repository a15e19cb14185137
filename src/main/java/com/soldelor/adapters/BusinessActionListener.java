package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.ChatListFragment1;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.EditProfile;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;

/**
 * Listener for the action layout provided at the bottom of the bizCard which
 * includes chat and refer action
 */
class BusinessActionListener implements View.OnClickListener {

    final BizCardAdapter adapter;

    /**
     * The business for which the action is to be taken
     */
    private final SearchedBusiness business;

    /**
     * 0-based position of the business among the list of businesses
     */
    private final int position;

    BusinessActionListener(BizCardAdapter adapter, SearchedBusiness business, int position) {
        this.adapter = adapter;
        this.business = business;
        this.position = position;
    }

    /**
     * Direct chat opens only when directChat is exactly 1. Any other value takes the refer path.
     */
    @Override
    public void onClick(View view) {
        // If direct chat is allowed
        if (business.getDirectChat() == 1) {
            // track it
            adapter.tracker.trackEvent(adapter.screenName, "button_pressed", "ChatScreen", null, null);
            // open the direct chat screen
            Intent directChatIntent = new Intent(adapter.context,
                    ChatListFragment1.class);
            // The owner's uId is sent as both bizOwnerId and endUserId. The business name goes as
            // both endUserName and bName, and the logo url as both fileId and bizPic.
            directChatIntent
                    .putExtra("bizOwnerId", business.getuId());
            directChatIntent.putExtra("bid", business.getbId());
            directChatIntent.putExtra("endUserName",
                    business.getbName());
            directChatIntent.putExtra("endUserId", business.getuId());
            directChatIntent.putExtra("fileId", business.getlUrl());
            directChatIntent.putExtra("bName", business.getbName());
            directChatIntent.putExtra("bizPic", business.getlUrl());
            adapter.context.startActivity(directChatIntent);
        } else {
            // Check for availability of lead form subCatId in order to
            // decide whether to hit the server for expert
            // listing or call the referBusiness api
            if (adapter.businesses.get(position).getSubCatId() != null) {
                EditProfile profile = new EditProfile();
                profile.setSubCatId(adapter.businesses.get(position).getSubCatId());
                profile.setUserId(adapter.prefs.getString("userId", null));
                profile.setDeviceId(adapter.prefs.getString("deviceId", null));
                profile.setToken(adapter.prefs.getString("token", null));
                profile.setbId(adapter.businesses.get(position).getbId());
                String json = GsonHolder.getGson().toJson(profile);
                BizProfile bizProfile = new BizProfile();
                bizProfile.setbId(adapter.businesses.get(position).getbId());
                bizProfile.setbName(adapter.businesses.get(position).getbName());
                bizProfile.setlUrl(adapter.businesses.get(position).getlUrl());
                /**
                 * Hit the server for lead form for referring the business to
                 * the expert
                 */
                new BizCardLeadFormTask(adapter, adapter.token, json,
                        adapter.businesses.get(position).getSubCatId(), bizProfile)
                        .execute(new String[0]);
            } else {
                // Call the ReferBusinessTask for referring the business
                new ReferBusinessTask(adapter, adapter.businesses.get(position)).execute(
                        adapter.businesses.get(position).getCatId(), adapter.categoryParam);
            }
        }
    }

}
