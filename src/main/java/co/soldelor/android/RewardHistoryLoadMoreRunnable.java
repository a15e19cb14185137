/*
 * Starts one load-more request for the reward history: it logs an analytics event, marks the
 * screen as loading, builds the request body from the stored session values and hands it, with the
 * screen's next-page URL, to RewardHistoryLoadMoreTask.
 */
package co.soldelor.android;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

class RewardHistoryLoadMoreRunnable implements Runnable
{
    final RewardHistoryScrollListener scrollListener;

    RewardHistoryLoadMoreRunnable (RewardHistoryScrollListener rewardHistoryScrollListener)
    {
        this.scrollListener = rewardHistoryScrollListener;
    }
    public void run()
    {

        scrollListener.screen.analytics.trackEvent("Redeemedrewards", "load_more", "listing", null, null);

        // Set before the task starts so further scroll events cannot start a second request; the
        // task clears it when it finishes.
        scrollListener.screen.isLoading = true;

        GuestVO guestHelper = new GuestVO();

        guestHelper.setVersion(ApplicationLoader.getVersionName());
        guestHelper.setUserId(scrollListener.screen.preferences.getString("userId", null));
        guestHelper.setToken(scrollListener.screen.preferences.getString("token", null));
        guestHelper.setuId(scrollListener.screen.preferences.getString("uId", null));
        guestHelper.setDeviceId(scrollListener.screen.preferences.getString("deviceId", null));

        String json = GsonHolder.getGson().toJson(guestHelper);

        // json is the post body. screen.nextPageUrl holds the next-page URL that the task posts
        // to.
        new RewardHistoryLoadMoreTask(scrollListener.screen,json,scrollListener.screen.nextPageUrl).execute(new String[0]);


    }
}
