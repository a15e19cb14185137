/*
 * Sends the stored current location to the server and, on success, moves on to MainActivity.
 * doInBackground reads latitude, longitude and session values from the activity's preferences,
 * posts them as JSON and returns the reply or null. onPostExecute clears geocodeStarted. On code
 * 200 it records that location is set, logs the event, starts MainActivity with any help data and
 * finishes the settings screen; otherwise it shows a failure toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.UpdateLocation;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Task for location update.
 */
public class UpdateLocationTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    final LocationSetting activity;
    String response;

    /**
     * Constructor
     *
     * @param context Android context.
     */
    public UpdateLocationTask(LocationSetting context) {
        super();
        this.activity = context;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // Any exception while creating the dialog is ignored, leaving progressDialog null,
            // which the null check in onPostExecute handles.
            progressDialog = Utilities.createProgressDialog(activity, "Updating location...");
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... params) {
        UpdateLocation locationObj = new UpdateLocation();
        // Fixed fallback coordinates are sent when no current position has been stored.
        locationObj.setLat(activity.prefs.getString("currentLat", "28.613889"));
        locationObj.setLon(activity.prefs.getString("currentLng", "77.208889"));
        locationObj.setToken(activity.prefs.getString("token", null));
        locationObj.setDeviceId(activity.prefs.getString("deviceId", null));
        locationObj.setUserId(activity.prefs.getString("userId", null));
        String locationJson = GsonHolder.getGson().toJson(locationObj);
        try {
            String url = "https://auth.backend.example/app/rest/1_35";
            response = ApiClient.postEncrypted(url, locationJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is dismissed only while the activity is not finishing.
        if ((progressDialog != null && progressDialog.isShowing()) && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        // Cleared before parsing, so another update can start whether this one succeeded or not.
        activity.geocodeStarted = false;
        ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);

        if (response != null && "200".equals(response.getCode())) {
            activity.prefs.edit().putBoolean("location", true).commit();
            activity.tracker.trackEvent("LocationSettingScreen", "button_pressed",
                    "LocationUpdated", null, null);
            Intent i = new Intent(activity, MainActivity.class);
            if (activity.help != null) {
                i.putExtra("help", activity.help);
            }
            activity.startActivity(i);
            activity.finish();
        } else {
            Toast.makeText(activity,
                    "Failed to update location.", Toast.LENGTH_SHORT).show();

        }
    }
}
