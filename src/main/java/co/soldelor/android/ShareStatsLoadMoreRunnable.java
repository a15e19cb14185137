/*
 * Builds the next-page request for the share stats list and starts a wallet load task for it. It
 * sets isLoading first so the scroll listener does not start a second load. The body carries the
 * ids when set, the status and type, and the stored token, uId and userId, and it is sent to the
 * stats screen's nextUrl.
 */
package co.soldelor.android;

import com.soldelor.app.bean.GuestVO;
import com.soldelor.media.GsonHolder;

class ShareStatsLoadMoreRunnable implements Runnable {
    final ShareStatsScrollListener scrollListener;

    ShareStatsLoadMoreRunnable(ShareStatsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {

        scrollListener.stats.isLoading = true;

        GuestVO guestVO = new GuestVO();

        if (scrollListener.stats.ids != null)
            guestVO.setId(scrollListener.stats.ids);
        guestVO.setStatus(scrollListener.stats.status);
        guestVO.setToken(scrollListener.stats.preferences.getString("token",
                null));
        guestVO.setuId(scrollListener.stats.preferences.getString("uId", null));

        guestVO.setUserId(scrollListener.stats.preferences.getString("userId",
                null));

        guestVO.setType(scrollListener.stats.type);

        String guest_json = GsonHolder.getGson().toJson(
                guestVO);

        ShareWalletLoadTask loadTask = new ShareWalletLoadTask(scrollListener.stats, guest_json, scrollListener.stats.nextUrl);

        loadTask.execute(new String[0]);

    }
}
