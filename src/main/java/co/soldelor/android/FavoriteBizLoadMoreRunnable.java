/*
 * Runs one load-more step for the favorite-business list. It marks the activity as loading, logs a
 * paging event, and posts a follow request for the saved next-page path joined to the fixed
 * listings base URL.
 */
package co.soldelor.android;

class FavoriteBizLoadMoreRunnable implements Runnable {
    final FavoriteBizScrollListener scrollListener;

    FavoriteBizLoadMoreRunnable(FavoriteBizScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.isLoading =true;
        scrollListener.activity.analytics.trackEvent("FollowBusinessScreen","LoadMore","ListingPaging",null,null);
        scrollListener.activity.postFollowRequest("https://data.listings.example/app/"+scrollListener.activity.pendingUrl);
    }
}
