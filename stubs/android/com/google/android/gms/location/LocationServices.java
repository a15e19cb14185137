// Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the fused location is Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocation();
    public static final SettingsApi SettingsApi = new Settings();

    private LocationServices() {
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static final class FusedLocation implements FusedLocationProviderApi {
        private final Map<LocationListener, Forwarder> forwarders = new HashMap<LocationListener, Forwarder>();

        /** The newest last known location over the enabled providers, or null. */
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager lm = manager(client);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        @Override
        public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                                         LocationListener listener) {
            removeLocationUpdates(client, listener);
            LocationManager lm = manager(client);
            Forwarder forwarder = new Forwarder(this, lm, listener, request.getNumUpdates());
            forwarders.put(listener, forwarder);
            for (String provider : lm.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue; // it repeats the other providers' fixes
                }
                // Only the interval is passed on: the request's fastest interval and priority go
                // unused, and updates are requested even if the client is not connected, where
                // Play services throws an IllegalStateException.
                lm.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder, Looper.getMainLooper());
            }
            return new PendingResult<Status>(new Status(LocationSettingsStatusCodes.SUCCESS));
        }

        @Override
        public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Forwarder forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                forwarder.manager.removeUpdates(forwarder);
            }
            return new PendingResult<Status>(new Status(LocationSettingsStatusCodes.SUCCESS));
        }

        synchronized void finished(Forwarder forwarder) {
            if (forwarders.get(forwarder.listener) == forwarder) {
                forwarders.remove(forwarder.listener);
            }
            forwarder.manager.removeUpdates(forwarder);
        }
    }

    /** Hands Android's location updates to the app's listener, up to the request's number of updates. */
    private static final class Forwarder implements android.location.LocationListener {
        final FusedLocation owner;
        final LocationManager manager;
        final LocationListener listener;
        int remaining;

        Forwarder(FusedLocation owner, LocationManager manager, LocationListener listener, int numUpdates) {
            this.owner = owner;
            this.manager = manager;
            this.listener = listener;
            this.remaining = numUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (remaining <= 0) {
                return;
            }
            if (--remaining == 0) {
                owner.finished(this);
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private static final class Settings implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // Always reports success, even with location turned off, so the app never gets
            // RESOLUTION_REQUIRED as it can from Play services.
            return new PendingResult<LocationSettingsResult>(
                    new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
        }
    }
}
