package co.soldelor.android;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of removing location updates: updates are no longer requested.
 */
class RemoveLocationUpdatesCallback implements ResultCallback<Status> {

    private final SearchScreen screen;

    RemoveLocationUpdatesCallback(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Status status) {
        screen.locationUpdatesRequested = false;
    }
}
