package co.soldelor.android;

/**
 * Callback for location disable.
 */
class LocationDisableCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final LocationSetting owner;

    LocationDisableCallback(LocationSetting owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab location) {
        // The argument is unused; only the callback's arrival sets the flag to false.
        owner.locationEnabled = false;
    }
}
