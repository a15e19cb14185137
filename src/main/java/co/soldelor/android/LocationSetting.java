/*
 * Gets one device location fix through Google Play services, asking the user to turn on location
 * settings when needed, and saves the coordinates and a geocoded address to shared preferences.
 * onCreate builds the API client, a location request and a settings request; onStart connects the
 * client and onStop disconnects it. Each onResume checks location settings, and onResult either
 * requests updates right away or shows the resolution dialog, whose answer comes back in
 * onActivityResult under request code 1. Each fix reaches onLocationChanged, which stores it
 * through handleLocation and starts UpdateLocationTask once per instance.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Help;

import java.util.List;

public class LocationSetting extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {

    protected GoogleApiClient apiClient;
    protected LocationRequest locationRequest;
    protected LocationSettingsRequest settingsRequest;
    SharedPreferences prefs;
    AnalyticsTracker tracker;
    protected Location currentLocation;
    /**
     * Set to false in onCreate; onResume requests updates directly only when this is true and the
     * client is connected.
     */
    protected Boolean settingsCheckPending;
    /**
     * Set once the first UpdateLocationTask starts, so later fixes only refresh the stored values.
     */
    boolean geocodeStarted;
    Button gpsButton;
    Toolbar toolbar;
    Help help;
    TextView locationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlocation);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Set Location");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        settingsCheckPending = false;
        gpsButton = (Button)findViewById(R.id.gpsButton);
        prefs = getSharedPreferences("heyBizpref",0);
        tracker = new AnalyticsTracker(LocationSetting.this);
        help = (Help)getIntent().getSerializableExtra("help");
        locationText = (TextView)findViewById(R.id.setlocationtxt);
        gpsButton.setOnClickListener(new LocationClickListener(this));
        buildApiClient();
        createLocationRequest();
        buildSettingsRequest();
    }

    /**
     * The outcome arrives asynchronously in onResult, because this activity is passed as the
     * result callback.
     */
    protected void checkLocationSettings() {
        LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            return true;
        }
        return false;
    }

    /**
     * Looks up at most one address for the coordinates and stores its lines, joined by commas,
     * under "address". For example, lines "12 Main St" and "Springfield" become "12 Main
     * St,Springfield". Any exception, such as a failed geocoder lookup, is printed and leaves the
     * stored address unchanged.
     */
    public void saveAddress(double latutude,double longitude) {
        Geocoder geocoder = new Geocoder(LocationSetting.this);
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latutude, longitude, 1);
            if(addresses!=null && addresses.size()>0){
                Address address = addresses.get(0);
                StringBuilder addressText = new StringBuilder();
                // getMaxAddressLineIndex returns the last valid index, hence the <= bound; a value
                // of -1 skips the loop and an empty string is stored.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        addressText.append(",");
                    }
                    addressText.append(address.getAddressLine(i));
                }
                // commit writes synchronously before it returns.
                prefs.edit().putString("address", addressText.toString()).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // The settings check tests exactly what this location request needs, so
        // createLocationRequest must run before this method.
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        settingsRequest = builder.build();
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Updates are wanted every 10 s and accepted as often as every 5 s. Because only one
        // update is requested, each request ends after its first fix.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(100);
    }

    protected synchronized void buildApiClient() {
        // Connection outcomes are delivered to onConnected, onConnectionSuspended and
        // onConnectionFailed on this activity.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Status codes other than the three handled here are ignored.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i("LocationSetting", "All location settings are satisfied.");
                requestLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i("LocationSetting", "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");
                try {
                    // Request code 1 must match the case in onActivityResult, where the user's
                    // choice is read.
                    status.startResolutionForResult(LocationSetting.this, 1);
                } catch (IntentSender.SendIntentException e) {
                    Log.i("LocationSetting", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i("LocationSetting",
                        "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from the settings dialog, is handled; if the user cancels, location
        // updates are not requested.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i("LocationSetting", "User agreed to make required location settings changes.");
                        requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:

                        Log.i("LocationSetting", "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }


    protected void requestLocationUpdates() {
        LocationServices.FusedLocationApi
                .requestLocationUpdates(apiClient,locationRequest,this).setResultCallback(new LocationEnableCallback(LocationSetting.this));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        apiClient.connect();
    }
    @Override
    public void onResume(){

        super.onResume();
        tracker.trackScreen("LocationSettingScreen", null, null);
        // Updates are requested here only when a check is flagged as pending. The settings check
        // below runs on every resume and requests updates again when it succeeds.
        if(apiClient.isConnected()&&settingsCheckPending){
            requestLocationUpdates();
        }
        if(apiClient!=null){
            checkLocationSettings();
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // Updates are removed only while the client is connected, because onStop disconnects it.
        if (apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }
    @Override
    protected void onStop()
    {
        super.onStop();
        apiClient.disconnect();
    }
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi
                .removeLocationUpdates(apiClient, this).setResultCallback(new LocationDisableCallback(LocationSetting.this));
    }

    @Override
    public void onConnected(Bundle hint) {
        Log.i("LocationSetting", "Connected to GoogleApiClient");
        // The last known location only seeds currentLocation; nothing is stored until a fix
        // arrives in onLocationChanged.
        if (currentLocation == null) {
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        handleLocation();
    }
    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("LocationSetting", "Connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.i("LocationSetting", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    private void handleLocation(){
        if(currentLocation!=null){
            SharedPreferences.Editor editor =  prefs.edit();
            // Coordinates are stored as decimal strings; for example, latitude 12.97 becomes
            // "12.97".
            editor.putString("currentLat",currentLocation.getLatitude()+"");
            editor.putString("currentLng",currentLocation.getLongitude()+"");
            editor.commit();
            saveAddress(currentLocation.getLatitude(),currentLocation.getLongitude());
            if(!geocodeStarted){
                UpdateLocationTask addLookupTask = new UpdateLocationTask(LocationSetting.this);
                addLookupTask.execute();
                geocodeStarted = true;
            }
        }
    }
}
