/*
 * Clears the search screen's isLoading flag when a Play services call reports its result, whatever
 * the status says.
 */
package co.soldelor.android;

class SearchLoadingEndListener implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {

    final SearchScreen screen;

    SearchLoadingEndListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status result) {

        screen.isLoading = false;

    }
}
