/*
 * Opens the chat screen for one business from a list row. It logs an analytics event first, then
 * passes the owner id, business id, name and logo path as intent extras.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.ChatListFragment1;

import com.soldelor.app.bean.BizProfile;

class ChatClickListener implements View.OnClickListener {
    private final BizProfile bizProfile;

    final BizListAdapter adapter;

    ChatClickListener(BizListAdapter adapter, BizProfile bizProfile) {
        this.adapter = adapter;
        this.bizProfile = bizProfile;
    }

    @Override
    public void onClick(View v) {
        adapter.analytics.trackEvent("FollowBusinessScreen" ,"button_pressed" ,"ListingSoldeLor" ,null ,null);
        Intent intent=new Intent(adapter.context,ChatListFragment1.class);
        // The same owner id goes under both bizOwnerId and endUserId, and the same logo path under
        // both fileId and bizPic.
        intent.putExtra("bizOwnerId",bizProfile.getuId());
        intent.putExtra("bid",bizProfile.getbId());
        intent.putExtra("endUserName",bizProfile.getbName());
        intent.putExtra("endUserId",bizProfile.getuId());
        intent.putExtra("fileId",bizProfile.getlUrl());
        intent.putExtra("bName",bizProfile.getbName());
        intent.putExtra("bizPic",bizProfile.getlUrl());
        adapter.context.startActivity(intent);
    }
}
