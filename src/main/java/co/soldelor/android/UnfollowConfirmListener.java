/*
 * Confirms an unfollow. It closes the dialog, records the event, sets both the shown profile and
 * the request bean to "0", swaps the menu icon and flips followChanged. The bean is then
 * serialized with the shared Gson instance and sent by a FollowTask.
 */
package co.soldelor.android;

import android.content.DialogInterface;

import com.soldelor.app.bean.FollowBiz;
import com.soldelor.media.GsonHolder;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {
    final BizDetail detail;
    private final FollowBiz followBiz;

    UnfollowConfirmListener(BizDetail bizDetail, final FollowBiz followBiz) {
        this.detail = bizDetail;
        this.followBiz = followBiz;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        detail.dialog.dismiss();
        detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(),
                "button_pressed", "UnfollowBusiness", null, null);
        detail.bizProfile.setFollow("0");
        detail.menu.getItem(0).setIcon(R.drawable.heart_red);
        followBiz.setFollow("0");
        // The flag is flipped rather than set, so two changes bring it back to its first value.
        detail.followChanged = !detail.followChanged;
        final String jsonString = GsonHolder.getGson().toJson(followBiz);
        new FollowTask(detail, jsonString).execute(new String[0]);
    }
}
