/*
 * Clears the owner's settingsCheckPending flag whenever a Play services status result arrives; the
 * status value itself is not read.
 */
package co.soldelor.android;

/**
 * Callback for location disable.
 */
class LocationDisableCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {
    final LocationSetting owner;

    LocationDisableCallback(LocationSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status location) {
        owner.settingsCheckPending = false;
    }
}
