package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Registers the device for push in the background and stores the token with the app version.
 */
class GcmRegisterTask extends AsyncTask<Void, Void, String> {

    final ApplicationLoader app;

    GcmRegisterTask(ApplicationLoader app) {
        this.app = app;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            String token = app.instanceId.getToken(app.getPackageName(), "GCM");
            app.storeRegistrationId(app, token);
            return token;
        } catch (IOException e) {
            Log.e("AcmeApp", "push registration failed: " + e.getMessage());
            return null;
        }
    }
}
