/*
 * Records on the search screen that location updates were requested; onResult sets the flag
 * whatever the status reports, success or failure.
 */
package co.soldelor.android;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of requesting location updates: updates are now requested.
 */
class LocationUpdatesResultCallback implements ResultCallback<Status> {

    private final SearchScreen screen;

    LocationUpdatesResultCallback(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(Status status) {
        screen.locationUpdatesRequested = true;
    }
}
