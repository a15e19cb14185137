/*
 * Lists deals near the user in a two-column staggered grid and reloads them when a fresh location
 * fix arrives. onCreate loads deals once for the stored coordinates and prepares a
 * location-services client, a single-update request and a settings check built from that request.
 * The client connects in onStart and disconnects in onStop, while onPause removes updates and
 * onResume may request them again. A settings check that succeeds, or a settings dialog the user
 * accepts, requests updates; each new fix updates the query coordinates, rewrites the header with
 * a geocoded address and reloads the deals in the background.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.DealAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.Loc;

import java.util.List;

public class HomeDealScreen extends BaseActivity implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>,
        com.google.android.gms.location.LocationListener {
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    List<Recent> deals;
    DealAdapter dealAdapter;
    SharedPreferences prefs;
    String searchText;
    LinearLayout headerLayout;
    /**
     * Static, so it holds the most recently created instance of this screen until it is destroyed.
     */
    static Context context;
    protected com.google.android.gms.common.api.GoogleApiClient apiClient;
    protected com.google.android.gms.location.LocationRequest locationRequest;
    protected com.google.android.gms.location.LocationSettingsRequest settingsRequest;
    /**
     * Coordinates for the deal requests; they start from the stored currentLat and currentLng and
     * are overwritten on each new fix.
     */
    Loc location;
    /**
     * Boxed Boolean that onResume unboxes, so it is set in onCreate before any resume; within this
     * class it is only ever set to false.
     */
    protected Boolean requestingLocationUpdates;
    /**
     * Latest fix from the fused provider; stays null until onConnected finds a cached location or
     * onLocationChanged delivers one.
     */
    protected Location lastLocation;
    Toolbar toolbar;
    boolean isLoading = false;
    boolean loadingMore = false;
    boolean hasMore;
    String nextUrl;
    ImageView locationIcon;
    TextView headerText;
    SwipeRefreshLayout swipeRefresh;
    Menu menu;
    MenuInflater menuInflater;
    LinearLayout mainLayout;
    LinearLayout emptyLayout;
    AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_deal_screen);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Deals");
        toolbar.setTitleTextColor(Color.WHITE);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        if (tracker == null) {
            tracker = new AnalyticsTracker(HomeDealScreen.this);
        }
        prefs = getSharedPreferences("heyBizpref", 0);
        context = HomeDealScreen.this;
        mainLayout = (LinearLayout) findViewById(R.id.mainlayout);
        locationIcon = (ImageView) findViewById(R.id.location);
        headerText = (TextView) findViewById(R.id.header_text);
        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        // The header starts from the stored address text, or just the prefix when none is stored.
        if (headerText != null) {
            headerText.setText("Deals Near " + prefs.getString("address", ""));
        }
        location = new Loc();
        // Coordinates are stored as strings and parsed to double; when none is stored, the fixed
        // fallback string is parsed instead.
        location.setLat(Double.parseDouble(prefs.getString("currentLat", "28.613889")));
        location.setLng(Double.parseDouble(prefs.getString("currentLng", "77.208889")));
        // Two spans with orientation 1, which is vertical, so deals fill two columns that scroll
        // downward.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        emptyLayout = (LinearLayout) findViewById(R.id.emptytext);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new HomeDealRefreshListener(HomeDealScreen.this));
        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The first load uses the stored location and the default serial executor; it passes true,
        // whereas refreshDeals passes false.
        new DealListTask(HomeDealScreen.this, true).execute(new String[0]);
        recyclerView.setOnScrollListener(new HomeDealScrollListener(HomeDealScreen.this));
        headerLayout.setOnClickListener(new HomeDealClickListener(HomeDealScreen.this));

        requestingLocationUpdates = false;
        // Order matters: the settings request wraps locationRequest, so createLocationRequest must
        // run before buildSettingsRequest.
        buildApiClient();
        createLocationRequest();
        buildSettingsRequest();
    }

    private void refreshDeals() {
        if (AppUtils.isNetworkAvailable()) {
            DealListTask dealTask = new DealListTask(HomeDealScreen.this, false);
            int currentApiVersion = Build.VERSION.SDK_INT;
            // From Honeycomb on, execute() runs tasks one at a time on a serial executor, so the
            // thread pool lets this refresh run alongside other AsyncTasks.
            if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                dealTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                dealTask.execute(new String[0]);
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(HomeDealScreen.this, AppUtils.getStringById(R.string.check_internet_string), 0).show();
        }
    }

    void showMessage(String message) {
        AlertDialog.Builder builders = new AlertDialog.Builder(HomeDealScreen.this);
        // A null message falls back to a generic server error text.
        if (message != null) {
            builders.setMessage(message);
        } else {
            builders.setMessage("Error in getting data from server!!!");
        }
        builders.setTitle("Alert !!");
        // Not cancelable, so back or an outside tap cannot dismiss it; only OK, handled by
        // HomeDealExitListener, closes it.
        builders.setCancelable(false);
        builders.setPositiveButton("OK", new HomeDealExitListener(HomeDealScreen.this));
        builders.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Keeps the menu and inflater for later use; no items are inflated here, and returning
        // true still lets the menu show.
        this.menu = menu;
        menuInflater = getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean needTomatch = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                needTomatch = true;
                break;
        }
        return needTomatch;
    }

    public void showAddress(double lats, double lngs) {
        Geocoder geocoder = new Geocoder(HomeDealScreen.this);
        try {
            // The lookup runs synchronously on the calling thread and asks for only the first
            // result.
            List<Address> addresses = geocoder.getFromLocation(lats, lngs, 1);
            if ((addresses != null) && (addresses.size() > 0)) {
                String line1 = addresses.get(0).getAddressLine(1);
                String line2 = addresses.get(0).getAddressLine(2);
                // With address lines A, B and C, line1 is B and line2 is C, giving B,C; with only
                // A and B it gives B; with only A it falls back to A.
                String place = line1 == null ? addresses.get(0).getAddressLine(0) : (line2 == null ? line1 : line1 + "," + line2);
                headerText.setText("Deals Near " + (place == null ? "" : place));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the API client used for location services.
     */
    protected synchronized void buildApiClient() {
        Log.d(getClass().getName(), "Building GoogleApiClient");
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
    }

    /**
     * Sets up the location request used for location updates.
     */
    protected void createLocationRequest() {
        locationRequest = new com.google.android.gms.location.LocationRequest();
        // Updates are asked for about every 10 s and accepted as often as every 5 s, but
        // setNumUpdates(1) ends the request after the first fix, so each request yields at most
        // one location.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setNumUpdates(1);
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY.
        locationRequest.setPriority(100);
    }

    /**
     * Builds the settings request used for checking whether the device's
     * settings are adequate for the location request.
     */
    protected void buildSettingsRequest() {
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // setAlwaysShow(true) removes the Never option from the resolution dialog.
        builder.setAlwaysShow(true);
        settingsRequest = builder.build();
    }

    /**
     * Checks the device's location settings; the result arrives in {@link #onResult(com.google.android.gms.location.LocationSettingsResult)}.
     */
    protected void checkLocationSettings() {
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(this);
    }

    @Override
    public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        final com.google.android.gms.common.api.Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            // 0 is CommonStatusCodes.SUCCESS: the settings already fit the request, so updates
            // start at once and the header shows a wait text until a fix arrives.
            case 0:
                Log.i("SearchScreen", "All location settings are satisfied.");
                headerText.setText("Please wait...");
                requestLocationUpdates();
                break;
            // 6 is RESOLUTION_REQUIRED: the system can ask the user to change the settings.
            case 6:
                Log.i("SearchScreen", "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");
                try {
                    // Shows the resolution dialog; the answer comes back in onActivityResult() with request code 1.
                    status.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    Log.i("SearchScreen", "PendingIntent unable to execute request.");
                }
                break;
            // 8502 is SETTINGS_CHANGE_UNAVAILABLE; nothing is requested, so the deals stay on the
            // stored location.
            case 8502:
                Log.i("SearchScreen", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                        "not created.");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code passed when showing the location settings dialog.
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i("SearchScreen", "User agreed to make required location settings changes.");
                        headerText.setText("Please wait...");
                        requestLocationUpdates();
                        break;
                    // On cancel nothing is requested, and the screen keeps the deals for the
                    // stored location.
                    case Activity.RESULT_CANCELED:
                        Log.i("SearchScreen", "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    /**
     * Requests location updates.
     */
    protected void requestLocationUpdates() {
        // This screen is the listener, so fixes arrive in onLocationChanged; the outcome of the
        // request itself goes to HomeDealFlagOnCallback.
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
                locationRequest,
                this).setResultCallback(new HomeDealFlagOnCallback(HomeDealScreen.this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.trackScreen("HomeDealScreen", null, null);
        // Resumes location updates paused in onPause().
        if (apiClient.isConnected() && requestingLocationUpdates) {
            requestLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates but keeps the API client connected.
        if (apiClient.isConnected()) {
            removeLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with connect() in onStart; onPause has already removed updates if the client was
        // connected.
        apiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance that is destroyed after a newer one was
        // created from clearing the newer reference.
        if (context == this) {
            context = null;
        }
    }

    /**
     * Removes location updates.
     */
    protected void removeLocationUpdates() {
        // Unregisters this screen as listener; the outcome goes to HomeDealFlagOffCallback.
        com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new HomeDealFlagOffCallback(HomeDealScreen.this));
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i("SearchScreen", "Connected to GoogleApiClient");
        // Fetches the last known location once, if none is stored yet.
        if (lastLocation == null) {
            // getLastLocation may return null when no fix is cached; only the field is set here,
            // and deals are not reloaded until onLocationChanged.
            lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix replaces lastLocation, and updateLocation then pushes it into the deal query.
        lastLocation = location;
        updateLocation();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("SearchScreen", "Connection suspended");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        Log.i("SearchScreen", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    private void updateLocation() {
        if (lastLocation != null) {
            // The coordinates are updated before refreshDeals starts the task that receives this
            // screen.
            location.setLat(lastLocation.getLatitude());
            location.setLng(lastLocation.getLongitude());
            showAddress(lastLocation.getLatitude(), lastLocation.getLongitude());
            refreshDeals();
        }
    }

}
