/*
 * Receives the login result broadcast for LoginUserActivity. It first dismisses the activity's
 * progress dialog, then for the LOGIN_PROCESSED action parses the JSON extra into a
 * ServerResponse. On code 200 it closes an open SignUpScreen, marks the user as logged in within
 * preferences and saves the user and socket data as the session. Otherwise it shows the first
 * server error.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.Errors;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.SocketData;
import com.soldelor.app.bean.User;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

/**
 * BroadcastReceiver for user login.
 */
public class LoginResultReceiver extends BroadcastReceiver {
    final LoginUserActivity activity;

    public LoginResultReceiver(LoginUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            String action = intent.getAction();
            String jsondata = intent
                    .getStringExtra("login_data");
            // Any other action does nothing beyond the dialog dismissal above.
            if (action.equals("LOGIN_PROCESSED")) {
                if (AppConfig.DEBUG) {
                    Log.d(getClass().getName(),
                            "result for login=========" + jsondata);
                }
                ServerResponse response = GsonHolder.getGson().fromJson(jsondata,
                        ServerResponse.class);
                // A missing extra parses to a null response, and the dereference here falls into
                // the catch below.
                if ("200".equals(response.getCode())) {
                    activity.tracker.trackEvent("LoginScreen", "ServerResponse",
                            "SMSVerificationScreen", null, null);
                    response.getData().getHelp();
                    // SignUpScreen exposes a static context; when one is present, that screen is
                    // closed before the session is stored.
                    if (SignUpScreen.getContext() != null)
                        ((SignUpScreen) SignUpScreen.getContext())
                                .closeScreen();

                    SocketData data = response.getData().getSocketData();
                    User user = response.getData().getUser();
                    // commit writes at once, before the session is saved, so the logged-in flag
                    // stays set even if saving the session then throws.
                    activity.prefs.edit()
                            .putBoolean("isLoggedIn", true)
                            .commit();
                    ApplicationLoader.saveUserSession(user, data);

                } else {
                    // Only the first error is shown. An empty error list throws, and the catch
                    // below shows a general message.
                    Errors errors = response.getErrors().get(0);
                    Toast.makeText(activity, "" + errors.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Every failure here is printed, and the user is shown a general login error.
            e.printStackTrace();
            Toast.makeText(activity, "Login failed. Please try again.",
                    Toast.LENGTH_LONG).show();
        }

    }
}
