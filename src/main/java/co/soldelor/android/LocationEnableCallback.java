package co.soldelor.android;

/**
 * Listener for location services.
 */
class LocationEnableCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final LocationSetting owner;

    LocationEnableCallback(LocationSetting owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab location) {
        // The argument is unused; only the callback's arrival sets the flag to true.
        owner.locationEnabled = true;
    }
}
