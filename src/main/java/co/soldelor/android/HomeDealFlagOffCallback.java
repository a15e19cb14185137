package co.soldelor.android;

/**
 * Sets HomeDealScreen.requestingLocationUpdates to false when a Play services request completes,
 * without checking the returned status.
 */
class HomeDealFlagOffCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {
    final HomeDealScreen screen;

    HomeDealFlagOffCallback(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status status) {
        screen.requestingLocationUpdates=false;
    }
}
