/*
 * Sets the search screen's isLoading flag when a Play services call reports its result; the status
 * itself is ignored.
 */
package co.soldelor.android;

class SearchLoadingStartListener implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {

    final SearchScreen screen;

    SearchLoadingStartListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status result) {

        screen.isLoading = true;

    }
}
