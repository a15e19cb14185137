/*
 * Edits the signed-in user's profile. onCreate binds the form, starts ProfileLoadTask when the
 * network is up, and wires click listeners from companion classes that are given this activity and
 * work on its package-level fields. The location field is filled through Google Play services: a
 * GoogleApiClient connected in onStart and disconnected in onStop, a settings check whose outcome
 * arrives in onResult, fused location updates delivered to onLocationChanged, and a Geocoder
 * lookup that writes the first address line into the form. Results of profile updates come back as
 * UPDATE_PROCESSED or UPDATE_FAILED broadcasts to a ProfileUpdateReceiver, which is registered in
 * onResume and removed in onStop.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.Loc;
import com.soldelor.media.ImageCompressor;

import java.io.File;
import java.util.List;

public class EditProfileActivity extends BaseActivity implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
		com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>, com.google.android.gms.location.LocationListener {
	/**
	 * Static handle to the live instance, returned by getAppContext. It is set in onCreate and
	 * cleared in onDestroy only when it still points at that instance, so destroying an older
	 * instance does not wipe a newer one's value; callers may still get null.
	 */
	static Context appContext = null;
	ImageView avatarView;
	Toolbar toolbar;
	ImageView bizLogoImage;
	TextView locationInput;
	EditText mobileField;
	EditText emailField;
	LinearLayout maleLayout;
	LinearLayout femaleLayout;
	LinearLayout mobileLayout;
	TextView changeLocationText;
	ImageView emailStatusIcon;
	ImageView mobileStatusIcon;
	Button saveButton;
	EditText nameField;
	String className;
	ProgressDialog progressDialog;
	String gender = "0";
	AlertDialog errorDialog;
	private View.OnClickListener maleClickListener = new MaleClickListener(this);
	private View.OnClickListener femaleClickListener = new FemaleClickListener(this);
	LinearLayout pushLayout;
	CheckBox pushCheckBox;
	CheckBox maleCheckBox;
	CheckBox femaleCheckBox;
	String token;
	String deviceId;
	String address;
	String imagePath;
	String photoPath;
	String filePath;
	ImageView userImage;
	SharedPreferences preferences;
	LinearLayout locationLayout;
	TextView appVersionText;
	String profileName;
	LinearLayout baseLayout;
	Loc location;
	AlertDialog.Builder dialogBuilder = null;
	String originalEmail;
	String profileImageUrl;
	String pushFlag="0";
	/**
	 * Only photoRemoved gets an initial value ("0"); both verification status strings start as
	 * null.
	 */
	String emailVerificationStatus, mobileVerificationStatus, photoRemoved = "0";
	// first digits NameInputFilter rejects on the mobile field: +91 numbers (ProfileUpdateReceiver) begin with 6-9
	String allowedChars = "012345";
	/**
	 * Installed as the mobile field's only filter in onCreate; setFilters replaces any filters
	 * that came from the layout, including a length limit.
	 */
	private InputFilter mobileFilter = new NameInputFilter(
			this);
	 protected com.google.android.gms.common.api.GoogleApiClient apiClient;
	 protected com.google.android.gms.location.LocationRequest locationRequest;
	 protected com.google.android.gms.location.LocationSettingsRequest settingsRequest;
	 protected Location lastLocation;
	 /**
	  * Boxed Boolean that onResume unboxes, so onCreate must assign it before the first onResume
	  * or that check would throw NullPointerException.
	  */
	 protected Boolean locationRequested;
	 ProfileUpdateReceiver updateReceiver;
	 AnalyticsTracker tracker;

	 public static Context getAppContext() {
			return EditProfileActivity.appContext;
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editprofile);
		appContext = this;
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.profile));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		location = new Loc();
		baseLayout = (LinearLayout) findViewById(R.id.baselayout);
		// Same preferences file the other screens open; the saved "address" entry read below
		// becomes the location hint.
		preferences = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		className = getClass().getSimpleName();
		if (tracker == null)
			tracker = new AnalyticsTracker(this);
		AppUtils.initCrashReporting();
		mobileStatusIcon = (ImageView) findViewById(R.id.verifiedImgPhone);
		changeLocationText = (TextView) findViewById(R.id.change_location);
		changeLocationText.setTextColor(Color.RED);
		changeLocationText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		locationLayout = (LinearLayout) findViewById(R.id.locationLayout);
		locationRequested = false;
		// The profile loads only when the network is up; otherwise the form stays empty apart from
		// hints, and nothing retries unless refresh is called.
		if(AppUtils.isNetworkAvailable())
			new ProfileLoadTask(this).execute();
		else
			Toast.makeText(this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
		userImage = (ImageView) findViewById(R.id.editUserImage);
		appVersionText = (TextView) findViewById(R.id.appVersionTxt);
		appVersionText.setText(""+ApplicationLoader.getVersionName());
		bizLogoImage = (ImageView) findViewById(R.id.bizLogo);
		saveButton = (Button) findViewById(R.id.save);
		maleLayout = (LinearLayout) findViewById(R.id.maleLinear);
		femaleLayout = (LinearLayout) findViewById(R.id.femaleLinear);
		mobileField = (EditText) findViewById(R.id.mobile);
		mobileField.setFilters(new InputFilter[] { mobileFilter });
		// Turns off the long-press text menu on the mobile field, so its copy and paste options
		// are not offered there.
		mobileField.setLongClickable(false);
		mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
		maleLayout.setOnClickListener(maleClickListener);
		femaleLayout.setOnClickListener(femaleClickListener);
		maleCheckBox = (CheckBox) findViewById(R.id.checkMale);
		femaleCheckBox = (CheckBox) findViewById(R.id.checkFemale);
		femaleCheckBox = (CheckBox) findViewById(R.id.checkFemale);
		emailField = (EditText) findViewById(R.id.email);
		nameField = (EditText) findViewById(R.id.firstName);
		emailStatusIcon = (ImageView) findViewById(R.id.verifiedImg);
		// Same view id as bizLogoImage, so both fields refer to one ImageView: the picture set in
		// onActivityResult appears on the view that carries EditProfilePhotoClickListener.
		avatarView = (ImageView) findViewById(R.id.bizLogo);
		pushLayout = (LinearLayout) findViewById(R.id.pushLayout);
		pushCheckBox = (CheckBox) findViewById(R.id.pushCheckBox);
		maleCheckBox.setOnClickListener(maleClickListener);
		femaleCheckBox.setOnClickListener(femaleClickListener);
		locationInput = (TextView) findViewById(R.id.locationInput);
		// The stored address, or the fixed default when none is saved, is only a hint; the field's
		// text is written later by reverseGeocode.
		address = preferences.getString("address", "New Delhi,India");
		deviceId = AppUtils.getSimCountry();
		locationInput.setHint(address);
		locationInput.setFocusableInTouchMode(true);
		// Order matters: createLocationRequest must run before buildSettingsRequest, which adds
		// locationRequest to its builder. The client is only built here and is connected in
		// onStart.
		buildApiClient();
		createLocationRequest();
		buildSettingsRequest();
		locationLayout.setOnClickListener(new SaveClickListener(this));
	
		emailStatusIcon.setOnClickListener(new UpdateClickListener(this));
	
		pushLayout.setOnClickListener(new PushToggleListener(this));
		
		saveButton.setOnClickListener(new SubmitProfileListener(this));		
		
		bizLogoImage.setOnClickListener(new EditProfilePhotoClickListener(this));
	
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Returns true for every item, including unhandled ones, so no other handler receives
		// them.
		return true;

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK results are examined; the request code then picks the branch.
		if(resultCode == Activity.RESULT_OK)
		{
			switch (requestCode) {
			// 103: the image is read from photoPath, which must already be set. It is compressed,
			// and the compressed file's path replaces imagePath before the image is shown.
			case 103:
				if (photoPath != null) {
					userImage.setImageResource(R.drawable.ic_edit);
					Uri photoUri = Uri.fromFile(new File(photoPath));
					ImageCompressor imgComp = new ImageCompressor(this);
					imagePath = imgComp.compressImage(photoUri.toString());
					avatarView.setImageURI(Uri.fromFile(new File(imagePath)));
					tracker.trackEvent("UserProfileScreen", "button_pressed", "PicAdded", null, null);
				}
				break;
	
			// 104: the image comes from the result intent's data Uri, which is resolved to a file
			// path and then compressed. The event is tracked whenever the intent is non-null, even
			// if it carries no Uri.
			case 104:
				if (intent != null) {
					Uri selectedImage = intent.getData();
					
					if (selectedImage != null) {				
							imagePath = AppUtils.getRealPathFromUri(selectedImage);
							ImageCompressor imgComp = new ImageCompressor(this);
							imagePath = imgComp.compressImage(imagePath);
							avatarView.setImageURI(Uri.fromFile(new File(imagePath)));
					}	
					tracker.trackEvent("UserProfileScreen", "button_pressed", "PicAdded", null, null);				
				}
				break;
				
	
			// 1 is the request code that onResult passes to startResolutionForResult, so this
			// branch handles the answer to the location settings dialog; updates start only if the
			// client is still connected.
			case 1:
		           switch (resultCode) {
		           case Activity.RESULT_OK:
		        		Log.i(className, "User agreed to make required location settings changes.");
		        		locationInput.setText("Please wait...");
		        		if(apiClient.isConnected())
		        			startLocationUpdates();
		        		break;
		           case Activity.RESULT_CANCELED:
		        		Log.i(className, "User chose not to make required location settings changes.");
		        		break;
		           }
		        break;
			}	
			
		}

	}
	
	/**
	 * Both fields are trimmed first, so whitespace-only input counts as empty: a name of "  "
	 * makes this return false.
	 */
	final boolean hasNameAndEmail() {
		return nameField.getText().toString().trim().length() > 0 && emailField.getText().toString().trim().length() > 0;
	}
	
	/**
	 * Not cancelable, so the dialog closes only through Resend or No; each button's listener is
	 * given this activity.
	 */
	final void showVerificationAlert()
	{
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Verification Alert");
		dialogBuilder
				.setMessage("Please verify your email id. Do you want us to resend verification mail?");
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton("Resend",
				new ResendEmailListener(this));
		dialogBuilder.setNegativeButton("No", new ClearPhotoListener(this));
		dialogBuilder.show();
	}

	
	/**
	 * Null returns false; otherwise the whole text must match Patterns.EMAIL_ADDRESS, so a leading
	 * or trailing space makes it fail.
	 */
	public boolean isValidEmail(CharSequence target) {
	    if (target == null) {
	        return false;
	    } else {
	        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}
	

	/**
	 * The dialog is not shown while the activity is finishing, because a dialog cannot attach to a
	 * window that is going away.
	 */
	public void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false).setTitle("Alert")
				.setPositiveButton("OK", new EditProfileAlertOkListener(this));
	
		AlertDialog alert = builder.create();
		if(!isFinishing())
			alert.show();
		}
	
	
/** Loads the profile again, e.g. after the mobile number was verified. */
void refresh() {
	// Runs the same load task as onCreate, but without the network check.
	new ProfileLoadTask(this).execute();
}

public void closeActivity()
	{
		finish();
		
	}


/**
 * Asks the Geocoder for at most one match and copies its first address line into both the visible
 * field and address. With no match, both stay unchanged. Any exception, such as an I/O failure
 * when the lookup service cannot be reached, is only printed, so the field can keep showing
 * "Please wait...".
 */
public void reverseGeocode(double latitude, double longitude) {
	Geocoder geocoder = new Geocoder(this);
	List<Address> addresses;
	try {
		addresses = geocoder.getFromLocation(latitude, longitude, 1);
		if (addresses != null && addresses.size() > 0) {
			locationInput.setText(addresses.get(0).getAddressLine(0));
			address = addresses.get(0).getAddressLine(0);
			
		}

	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * Creates a LocationSettingsRequest object with the LocationRequest object.
 */
protected void buildSettingsRequest() {
    com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
    builder.addLocationRequest(locationRequest);
    builder.setAlwaysShow(true);
    settingsRequest = builder.build();
}

/**
 * Creates a request object with the following parameters.
 * <ul>
 *   <li>interval: 10 seconds</li>
 *   <li>fastest interval: 5 seconds</li>
 *   <li>priority: high accuracy</li>
 * </ul>
 */
protected void createLocationRequest() {
    locationRequest = new com.google.android.gms.location.LocationRequest();
    locationRequest.setInterval(10000L);
    locationRequest.setFastestInterval(5000L);
    locationRequest.setPriority(100);
}

/**
 * Builds a GoogleApiClient. Uses the addApi() method to request the LocationServices API.
 */
protected synchronized void buildApiClient() {
    Log.d(getClass().getName(), "Building GoogleApiClient");
    // Registers this activity for both connection callbacks and connection failures; the casts
    // only restate interfaces the class already implements.
    apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
            .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this).addApi(com.google.android.gms.location.LocationServices.API).build();
}

/**
 * Handles the result of the location settings check.
 */
@Override
public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
    com.google.android.gms.common.api.Status status = locationSettingsResult.getStatus();
    // Status codes other than the three handled below are ignored and not logged.
    switch (status.getStatusCode()) {
        case 0:
            // All location settings are satisfied. The client can initialize location requests here.
            Log.i(className, "All location settings are satisfied.");
            locationInput.setText("Please wait...");
            // The field shows "Please wait..." until the first fix has been geocoded into it.
            startLocationUpdates();
            break;
        case 6:
            // Location settings are not satisfied. But could be fixed by showing the user a dialog.
            Log.i(className, "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");
            try {
            	// Show the dialog and check the result in onActivityResult().
                status.startResolutionForResult(this, 1);
            } catch (IntentSender.SendIntentException e) {
            	Log.i(className, "PendingIntent unable to execute request.");
            }
            break;
        case 8502:
            Log.i(className, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
            break;
    }
}
/**
 * Requests location updates from the FusedLocationApi.
 */
protected void startLocationUpdates() {
    // This activity is the LocationListener, so each fix arrives in onLocationChanged; the pending
    // result reports to a SetFlagTrueCallback that is given this activity.
    com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this).setResultCallback(new SetFlagTrueCallback(this));

}


@Override
protected void onStart() {
	super.onStart();
	// Uses tracker, so onCreate must already have created it. connect() is asynchronous, and
	// onConnected follows once the connection succeeds.
	tracker.trackScreen("UserProfileScreen", null, null);
	apiClient.connect();
}

@Override
public void onResume() {
	super.onResume();
	// Registered once per start: the null check prevents a second registration while the receiver
	// is live, and onStop resets the field to null. One receiver listens for both actions, with
	// the default category added to each filter.
	if (updateReceiver == null) {
		updateReceiver = new ProfileUpdateReceiver(this);
		IntentFilter filter = new IntentFilter("UPDATE_PROCESSED");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(updateReceiver, filter);
		IntentFilter failedFilter = new IntentFilter("UPDATE_FAILED");
		failedFilter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(updateReceiver, failedFilter);
	}  
    // Resume receiving location updates if the connection to GoogleApiClient exists.
    if (apiClient.isConnected() && locationRequested) {
        // Relies on locationRequested already being non-null (see its declaration).
        startLocationUpdates();
    }
}

@Override
protected void onPause() {
    super.onPause();
    // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
    if (apiClient.isConnected()) {
        stopLocationUpdates();
    }
}

@Override
protected void onStop() {
	unregisterReceiver(updateReceiver);
	// Lets onResume register the receiver again after a restart.
	updateReceiver = null;
	super.onStop();
	// Disconnecting ends the client's connection; the next onStart connects again, and onConnected
	// runs anew.
	apiClient.disconnect();
}

@Override
protected void onDestroy() {
	if (appContext == this)
		appContext = null;
	super.onDestroy();
}

/**
 * Removes location updates from the FusedLocationApi.
 */
protected void stopLocationUpdates() {
	com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new SetFlagFalseCallback(this));
	

}

// Callbacks

@Override
public void onConnected(Bundle connectionHint) {
    Log.i(className, "Connected to GoogleApiClient");
    // If the initial location was never previously requested, use the last known location.
    if (lastLocation == null) {
        // getLastLocation can return null when no fix is cached. The value is only stored here;
        // the form and location change only through onLocationChanged.
        lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
    }
}

@Override
public void onConnectionSuspended(int cause) {
    Log.i(className, "Connection suspended");
}

@Override
public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
    Log.i(className, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
}

@Override
public void onLocationChanged(Location location) {
	// Each fix replaces lastLocation and triggers a fresh Geocoder lookup.
	lastLocation = location;
	updateLocation();
}

/**
 * Copies the coordinates into location before geocoding, so the latitude and longitude are kept
 * even when the lookup fails; does nothing while lastLocation is null.
 */
private void updateLocation() {
		if(lastLocation != null)
		{		
			location.setLat(lastLocation.getLatitude());
			location.setLng(lastLocation.getLongitude());
			reverseGeocode(lastLocation.getLatitude(),
					lastLocation.getLongitude());
		}
	}

    
/**
 * Checks whether the device's location settings are adequate for the app's needs;
 * the result is delivered to this activity as the result callback.
 */
protected void checkLocationSettings() {
   // This activity is the ResultCallback, so the outcome goes to onResult; location updates start
   // only from there or from onActivityResult.
   com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(this);
}
}
