/*
 * Forwards a click to LocationSetting.checkLocationSettings, leaving all location-settings logic
 * in that activity.
 */
package co.soldelor.android;

import android.view.View;

/**
 * Listener for location settings.
 */
class LocationClickListener implements View.OnClickListener {
    final LocationSetting owner;

    LocationClickListener(LocationSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.checkLocationSettings();
    }
}
