/*
 * Shows one business location on a Google map. onCreate parses latitude and longitude strings from
 * the launching intent and gets the map synchronously from the layout's map fragment. It then adds
 * a single marker at that point and animates the camera there at zoom 15. If an extra is missing,
 * that coordinate stays at 0.0, so the marker and camera fall back toward latitude 0, longitude 0.
 * Map taps go to LocationMapCallback. onLocationChanged stores each non-null fix in lastLocation,
 * latitude and longitude but never touches the marker or camera placed during onCreate.
 */
package co.soldelor.android;

import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Biz profile map activity
 */
public class BizLocationMap extends BaseActivity implements LocationListener {

    /**
     * Target coordinates. onCreate sets them from the intent extras and onLocationChanged
     * overwrites them. Each keeps its 0.0 default when its extra is absent.
     */
    double latitude;
    double longitude;
    Toolbar toolbar;
    Boolean mapReady = false;
    private SupportMapFragment mapFragment;
    /**
     * Built during field initialisation, bound to this activity. It is installed as the map's
     * click listener only after initMap has produced a map.
     */
    private com.google.android.gms.maps.GoogleMap.OnMapClickListener mapCallback = new LocationMapCallback(BizLocationMap.this);

    private Location lastLocation;

    /**
     * Null until initMap succeeds. initMap only looks up the fragment while this is still null, so
     * an existing map is reused.
     */
    GoogleMap map;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_location_map);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.biz_details));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        Toast.makeText(BizLocationMap.this, "Please wait...fetching location", Toast.LENGTH_LONG).show();

        // Both extras arrive as strings. A null extra skips parsing for that coordinate: with only
        // "latitude" = "12.5", the point becomes (12.5, 0.0).
        String latVal = getIntent().getStringExtra("latitude");
        String longVal = getIntent().getStringExtra("longitude");

        if (latVal != null) {
            latitude = Double.parseDouble(latVal);
        }
        if (longVal != null) {
            longitude = Double.parseDouble(longVal);
        }
        // If initMap leaves map null, the first map call below throws NullPointerException. The
        // catch absorbs it, so the user sees only the toast and an empty fragment.
        try {
            // Loading map
            initMap();
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Turning on the my-location layer is what lets the my-location button enabled below
            // appear.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(true);
            map.getUiSettings().setZoomGesturesEnabled(true);

            // The marker and the camera target are built from the same parsed coordinates, so the
            // camera always ends centred on the marker.
            MarkerOptions mapOptions = new MarkerOptions().position(new LatLng(latitude, longitude)).title
                    ("Current Location ");
            // defaultMarker takes a hue from 0 to 360; 210 is the library's azure hue.
            mapOptions.icon(BitmapDescriptorFactory
                    .defaultMarker(210.0f));

            CameraPosition cameraUpdate = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15)
                    .build();

            map.addMarker(mapOptions);

            map.setOnMapClickListener(mapCallback);
            // animateCamera glides from the map's initial view to the marker rather than jumping
            // there.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraUpdate));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen. Any
     * other item returns false, so it is not treated as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Finds the fragment declared in the layout and asks it for its map synchronously. getMap
     * returns null when the map cannot be made ready. In that case a short toast is shown and map
     * stays null, so a later call would try again.
     */
    private void initMap() {
        if (map == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            map = mapFragment.getMap();

            if (map == null) {
                Toast.makeText(getApplicationContext(),
                        "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Ignores null fixes. A valid fix only updates the stored fields; the marker and camera keep
     * the position from onCreate.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            String message = "The location is changed to Lat: " + latitude + " Lng: "
                    + longitude;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
