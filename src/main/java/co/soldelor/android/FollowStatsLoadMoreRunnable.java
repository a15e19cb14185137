/*
 * Builds the request for the next follow-stats page and starts FollowStatsMoreTask with it. It
 * first marks the screen as loading. It then fills a GuestVO with the screen's ids, status and
 * type plus the stored token, uId, deviceId and userId, serializes it to JSON and posts it to the
 * screen's nextUrl.
 */
package co.soldelor.android;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

class FollowStatsLoadMoreRunnable implements Runnable {
    final FollowStatsScrollListener listener;

    FollowStatsLoadMoreRunnable(FollowStatsScrollListener followStatsScrollListener) {
        this.listener = followStatsScrollListener;
    }

    @Override
    public void run() {
        listener.activity.isLoading = true;
        GuestVO guestVO = new GuestVO();
        // ids is copied only when set, so a null leaves the GuestVO field at its default.
        if (listener.activity.ids != null) {
            guestVO.setId(listener.activity.ids);
        }
        guestVO.setStatus(listener.activity.status);
        guestVO.setToken(listener.activity.preferences.getString("token", null));
        guestVO.setuId(listener.activity.preferences.getString("uId", null));
        guestVO.setDeviceId(listener.activity.preferences.getString("deviceId", null));
        guestVO.setUserId(listener.activity.preferences.getString("userId", null));

        guestVO.setType(listener.activity.type);


        String bizSearchRequest = GsonHolder.getGson().toJson(guestVO);

        new FollowStatsMoreTask(listener.activity, bizSearchRequest,listener.activity.nextUrl).execute();
    }
}
