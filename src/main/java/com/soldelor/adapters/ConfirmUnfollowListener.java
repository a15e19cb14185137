package com.soldelor.adapters;

import android.content.DialogInterface;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.R;

import com.soldelor.app.bean.FollowBiz;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;

/**
 * Listener for confirming (YES) button click event for unfollowing the
 * business
 */
class ConfirmUnfollowListener implements DialogInterface.OnClickListener {

    final BizCardUnfollowClickListener clickListener;

    /**
     * The business which is to be unfollowed
     */
    private final SearchedBusiness business;

    /**
     * The business card view Holder (view) instance corresponding to the
     * business to be unfollowed
     */
    private final BizCardViewHolder holder;

    ConfirmUnfollowListener(BizCardUnfollowClickListener clickListener, SearchedBusiness business, BizCardViewHolder holder) {
        this.clickListener = clickListener;
        this.business = business;
        this.holder = holder;
    }

    /**
     * The card is updated before the request is sent, so the change shows at once. BizCardFollowTask
     * leaves the card as set here whatever the server returns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss the confirm unfollow dialog box
        clickListener.adapter.dialog.dismiss();
        // the business ui is updated here itself for better user experience
        business.setFollow("0");
        holder.followIcon.setBackgroundResource(R.drawable.heart_red);
        // notifyDataSetChanged rebinds every card. With follow now "0", bindBusiness sets this
        // follow icon to GONE.
        clickListener.adapter.notifyDataSetChanged();
        // Call the follow task to hit the server along with details of
        // unfollow
        FollowBiz follow = new FollowBiz();
        // add version name
        follow.setVersion(ApplicationLoader.getVersionName());
        follow.setbId(business.getbId());
        follow.setToken(clickListener.adapter.prefs.getString("token", null));
        follow.setDeviceId(clickListener.adapter.prefs.getString("deviceId", null));
        follow.setuId(clickListener.adapter.prefs.getString("uId", null));
        follow.setUserId(ApplicationLoader.getCurrentUserId());
        // When no location is stored, fixed default coordinates are sent instead.
        follow.setLat(clickListener.adapter.prefs.getString("currentLat", "28.613889"));
        follow.setLon(clickListener.adapter.prefs.getString("currentLng", "77.208889"));
        follow.setFollow("0");

        String json = GsonHolder.getGson().toJson(follow);
        // The JSON body goes into BizCardFollowTask's parameter named url. BizCardFollowTask posts it as the
        // request body to a fixed endpoint.
        new BizCardFollowTask(clickListener.adapter, json).execute(new String[0]);
    }

}
