// Stand-in for the Google Maps SDK's com.google.android.gms.maps.UiSettings: keeps the settings, draws nothing.
package com.google.android.gms.maps;

/**
 * Only stores the values; unlike the SDK, it has no getters such as isCompassEnabled.
 */
public final class UiSettings {
    private boolean zoomControls = true;
    private boolean myLocationButton = true;
    private boolean compass = true;
    private boolean rotateGestures = true;
    private boolean zoomGestures = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
