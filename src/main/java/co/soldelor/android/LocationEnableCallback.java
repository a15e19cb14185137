/*
 * Sets the owner's settingsCheckPending flag whenever a Play services status result arrives; the
 * status is not read, so success and failure act alike.
 */
package co.soldelor.android;

/**
 * Listener for location services.
 */
class LocationEnableCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {
    final LocationSetting owner;

    LocationEnableCallback(LocationSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status location) {
        owner.settingsCheckPending = true;
    }
}
