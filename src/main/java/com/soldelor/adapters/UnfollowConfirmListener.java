/*
 * Carries out a confirmed unfollow. It closes the dialog, marks the business as not followed,
 * redraws the list, and sends the change to the server through FollowTask. The request body is
 * built from stored preferences and from ApplicationLoader.
 */
package com.soldelor.adapters;

import android.content.DialogInterface;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.R;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.FollowBiz;
import com.soldelor.media.GsonHolder;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {
    private final BizProfile bizProfile;

    final UnfollowClickListener parent;

    UnfollowConfirmListener(UnfollowClickListener parent, BizProfile bizProfile) {
        this.parent = parent;
        this.bizProfile = bizProfile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.dialog.dismiss();
        // With follow set to "0", getView hides this business's follow icon on the next redraw.
        bizProfile.setFollow("0");
        parent.adapter.holder.followImage.setBackgroundResource(R.drawable.heart_red);
        // Triggers getView for the visible rows, so the new follow state takes effect.
        parent.adapter.notifyDataSetChanged();
        FollowBiz follow= new FollowBiz();
        follow.setVersion(ApplicationLoader.getVersionName());
        follow.setbId(bizProfile.getbId());
        follow.setToken(parent.adapter.prefs.getString("token", null));
        follow.setDeviceId(parent.adapter.prefs.getString("deviceId", null));
        // Sends both the uId stored in preferences and the user id from ApplicationLoader.
        follow.setuId(parent.adapter.prefs.getString("uId",null));
        follow.setUserId(ApplicationLoader.getCurrentUserId());
        // When no location is stored, fixed default coordinate strings are sent.
        follow.setLat(parent.adapter.prefs.getString("currentLat", "28.613889"));
        follow.setLon(parent.adapter.prefs.getString("currentLng", "77.208889"));
        // Matches the "0" already set on the local profile.
        follow.setFollow("0");
        String json = GsonHolder.getGson().toJson(follow);
        FollowTask task = new FollowTask(parent.adapter,json);
        task.execute();
    }
}
