/*
 * Search screen that takes filter text, shows the user's current place and starts a search task on
 * request. onCreate wires the views to listener objects, then builds the location client, the
 * location request and the settings request in that order, because the settings request is built
 * from the location request. The location flow runs like this: onStart connects the client, and
 * pickLocation asks for a settings check. onResult then either requests updates or shows the
 * system resolution dialog, whose answer arrives in onActivityResult. Each fix reaches
 * onLocationChanged, which stores it, builds a Loc and reverse-geocodes it into the location
 * label. onPause removes updates, onResume requests them again when connected and
 * locationUpdatesRequested is true, and onStop disconnects.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.Loc;

import java.util.List;

public class SearchScreen extends BaseActivity implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>, 
com.google.android.gms.location.LocationListener {


    ImageView cancelIcon;
    Toolbar toolbar;
    EditText filterEditText;
    LinearLayout changeLocationLayout;
    TextView currentLocationView,nearView;
    AnalyticsTracker analytics;
    double latitude=-1.0;
    double longitude=-1.0;
    SharedPreferences preferences;
    String searchText;
    Button searchButton;
    /**
     * Set by handleLocation from the latest fix, and replaced with a new Loc on each one; stays
     * null until a fix has been handled.
     */
    Loc location;
    String categoryId;
    boolean isLoading;
    protected com.google.android.gms.common.api.GoogleApiClient apiClient;
    protected com.google.android.gms.location.LocationRequest locationRequest;
    /**
     * Boxed flag read in onResume; onCreate assigns it false, so the unboxing there never meets
     * null.
     */
    protected Boolean locationUpdatesRequested;
    /**
     * Latest known position, filled from the last known location on connect or from each update;
     * stays null if neither has produced one.
     */
    protected Location currentLocation;
    protected com.google.android.gms.location.LocationSettingsRequest settingsRequest;
    /**
     * Field initializers run while the activity is constructed, so the watcher already holds this
     * instance when onCreate attaches it.
     */
    private final TextWatcher filterWatcher = new FilterWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_screen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("Search");
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        toolbar.setTitleTextColor(-1);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The saved "address" entry in this preferences file fills the location label further
        // down.
        preferences=getSharedPreferences("heyBizpref", MODE_PRIVATE);
        AppUtils.initCrashReporting();
        analytics=new AnalyticsTracker(this);
        TextView headerText=(TextView) findViewById(R.id.header_text);
        if(headerText != null){
        	headerText.setText("Search and connect with local businesses");
        }
        cancelIcon = (ImageView) findViewById(R.id.cancel_txt);
        filterEditText = (EditText) findViewById(R.id.filterEditText);
        filterEditText.addTextChangedListener(filterWatcher);
        currentLocationView=(TextView)findViewById(R.id.current_location);
        changeLocationLayout=(LinearLayout)findViewById(R.id.change_location);
        nearView=(TextView)findViewById(R.id.near_txt);
     // Get pointer to the instance holding the rounded rectangle shapes 
        GradientDrawable bgShape = (GradientDrawable)changeLocationLayout.getBackground();
        //change the header color
        bgShape.setColor(Color.parseColor("#0bb4d2"));
        // The cast just above needs the change_location background to be a GradientDrawable, or
        // onCreate throws ClassCastException before any listener is attached.
        changeLocationLayout.setOnClickListener(new SearchLocationClickListener(this));
        searchButton=(Button)findViewById(R.id.soldeLorButton);
        locationUpdatesRequested = false;
        searchButton.setOnClickListener(new SearchScreenButtonClickListener(this));
        // Shows the last saved address, or the fixed default text when that preference is absent.
        currentLocationView.setText(preferences.getString("address","New Delhi,India"));
        cancelIcon.setOnClickListener(new ClearSearchClickListener(this));
        
        filterEditText.setOnEditorActionListener(new SearchEditorActionListener(this)); 
        // On tablets both location texts become 16 scaled pixels, the default unit of
        // setTextSize(float).
        if(AppUtils.isTablet()){
        	 nearView.setTextSize(16);
             currentLocationView.setTextSize(16);
        }
        // Order matters: createLocationSettingsRequest reads locationRequest, so
        // createLocationRequest must run before it, and apiClient must exist before onStart
        // connects it.
        buildApiClient();

        createLocationRequest();

        createLocationSettingsRequest();
        analytics.trackScreen("SearchScreen",null,null);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; only Up/Home is handled here, and every other item
        // returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
           case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;
           
        }
        return false;

    }

    /**
     * Records the search event first, then starts SearchScreenTask with an empty argument array.
     */
    final void performSearch() {
    	
        analytics.trackEvent("SearchScreen","search_button_pressed","SearchResult",null,null);

        new SearchScreenTask(this).execute(new String[0]);
        
        
        
    }
    /**
     * The dialog has no title bar and a transparent window background, so only the layout's own
     * shapes show. setCancelable(false) blocks Back and outside taps, which leaves the close image
     * and the help button as its controls. Both listeners receive the dialog instance.
     */
    public void showHelp(Help help){
		  final Dialog dialog = new Dialog(SearchScreen.this);
		  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  dialog.setContentView(R.layout.dialog_demo);
		  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		  dialog.setCancelable(false);
		  ImageView cancelBtn=(ImageView)dialog.findViewById(R.id.closeBtn);
		  cancelBtn.setOnClickListener(new SearchHelpCloseListener(this, dialog));
		  Button helpButton=(Button)dialog.findViewById(R.id.helpButton);
		  helpButton.setOnClickListener(new ChatOpenClickListener(this, help, dialog));
		  dialog.show();
	  }
    
    /**
     * Asks the Geocoder for at most one address and puts that address's first line in the label. A
     * null or empty result leaves the label unchanged, and any exception is printed and also
     * leaves it as it was. Geocoder's lookup blocks the calling thread.
     */
    public void showAddress(double latitude,double longitude){
   	 List<Address> listAddresses=null;
        Geocoder geocoder=new Geocoder(SearchScreen.this);
   	try {
   		listAddresses = geocoder.getFromLocation(latitude, longitude, 1);
           
           if(null!=listAddresses&&listAddresses.size()>0){
               currentLocationView.setText(listAddresses.get(0).getAddressLine(0));
              
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
  }
    
    

    /**
     * Builds the settingsRequest from the location request.
     */
    protected void createLocationSettingsRequest() {
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        settingsRequest = builder.build();
    }
    
    /**
     * Sets up the location request (10000 ms, 5000 ms, priority 100).
     */
    protected void createLocationRequest() {
        locationRequest = new com.google.android.gms.location.LocationRequest();

        // Updates are wanted every 10 s, but may arrive as often as every 5 s when other apps
        // request location.
        locationRequest.setInterval(10000L);

        locationRequest.setFastestInterval(5000L);

        locationRequest.setPriority(100);
    }
    /**
     * Builds the API client with this activity as connection and failure callback.
     */
    protected synchronized void buildApiClient() {
        Log.d(getClass().getName(), "Building GoogleApiClient");
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
    }
    
    /**
     * Callback for the location settings check. Examines the
     * {com.google.android.gms.location.LocationSettingsResult} object and determines if
     * location settings are adequate. If they are not, displays a dialog that allows the user
     * to change its settings.
     *
     * @param locationSettingsResult The result returned in the callback.
     */
    @Override
    public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        com.google.android.gms.common.api.Status status = locationSettingsResult.getStatus();
        // Dispatches on the status code. 0, logged as satisfied, shows a waiting text and requests
        // updates at once. 6 opens the resolution dialog with request code 1. 8502 only logs. Any
        // other code matches no case and changes nothing.
        switch (status.getStatusCode()) {
            case 0:
                Log.i("SearchScreen", "All location settings are satisfied.");
                currentLocationView.setText("Please wait...");
                checkLocationSettings();
                break;
            case 6:
                Log.i("SearchScreen", "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");
                // Request code 1 here has to match the case in onActivityResult, or the user's
                // answer would never trigger the update request.
                try {
                    // Shows the resolution dialog; the result arrives in onActivityResult().
                    status.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // When the intent cannot be sent, no updates are requested and the label keeps
                    // its text.
                    Log.i("SearchScreen", "PendingIntent unable to execute request.");
                }
                break;
            case 8502:
                Log.i("SearchScreen", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                        "not created.");
                break;
        }
    }

    /**
     * Handles the result of the location settings resolution dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from the resolution dialog in onResult, is handled; any other code
        // passes through with no effect.
        switch (requestCode) {
            // Request code supplied when showing the resolution dialog.
            case 1:
                switch (resultCode) {
                    // Agreement leads to the same steps as an already satisfied check: a waiting
                    // text, then an update request.
                    case Activity.RESULT_OK:
                        Log.i("SearchScreen", "User agreed to make required location settings changes.");
                        currentLocationView.setText("Please wait...");
                        checkLocationSettings();
                        break;
                    // On cancel the label keeps its previous text and no updates start.
                    case Activity.RESULT_CANCELED:
                        Log.i("SearchScreen", "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    /**
     * Requests location updates with this activity as listener.
     */
    protected void checkLocationSettings() {
        // Fixes arrive in onLocationChanged because this activity is the LocationListener, and the
        // pending result goes to LocationUpdatesResultCallback. GoogleApiClient requires a
        // connected client here, or the call throws IllegalStateException.
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(
                apiClient,
                locationRequest,
                this).setResultCallback(new LocationUpdatesResultCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting is asynchronous; onConnected or onConnectionFailed reports the outcome later.
        apiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates are removed in onPause(); resume them here
        // if they have been requested.

        if (apiClient.isConnected() && locationUpdatesRequested) {
            checkLocationSettings();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stop location updates, but don't disconnect the API client.
        if (apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with connect in onStart; onPause, which runs before onStop, has already removed
        // the updates.
        apiClient.disconnect();
    }

    /**
     * Removes the location updates of this listener.
     */
    protected void stopLocationUpdates() {
        com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(
                apiClient,
                this
        ).setResultCallback(new RemoveLocationUpdatesCallback(this));

    }

    /**
     * Runs when the API client successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Gets the last known location, which may be null.
        Log.i("SearchScreen", "Connected to GoogleApiClient");

        // The last known location is read only when nothing is stored yet, so a fix already
        // received is not replaced by an older cached one. It is only stored: the label and
        // location change when an update reaches onLocationChanged.
        if (currentLocation == null) {
            currentLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
           
        }
    }

    /**
     * Callback that fires when the location changes.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites the stored position and immediately refreshes location and the
        // label.
        currentLocation = location;     
        handleLocation();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("SearchScreen", "Connection suspended");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        Log.i("SearchScreen", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }
    
    private void handleLocation() {
    	// A null position is ignored, so location and the label keep their previous values.
    	if (currentLocation != null) {
           location = new Loc();
           location.setLat(currentLocation.getLatitude());
           location.setLng(currentLocation.getLongitude());
           showAddress(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }
    
    /**
     * Checks the location settings; the result is delivered to this activity's callback.
     */
    protected void pickLocation() {
        // The check's answer is delivered to onResult, which decides between requesting updates
        // and showing the resolution dialog.
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(this);
    }
}
