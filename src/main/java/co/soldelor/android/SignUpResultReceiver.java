/*
 * Handles the broadcast that carries the sign-up reply for the SMS verification screen. It first
 * dismisses any progress dialog that is showing and clears the static in-progress flag. For the
 * SIGN_UP_PROCESSED action it then stops the countdown and parses the reply. On code 200 it closes
 * the earlier sign-up and login screens, saves the user session, sends referral data for sign-ups
 * and moves on to location settings. Any other code or any failure shows the resend option.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.SocketData;
import com.soldelor.app.bean.User;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

public class SignUpResultReceiver extends BroadcastReceiver {
    final SMSVerificationScreen screen;

    public SignUpResultReceiver(SMSVerificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (screen.progressDialog != null && screen.progressDialog.isShowing() && !screen.isFinishing())
            screen.progressDialog.dismiss();

        // Cleared for every broadcast, whatever the action or outcome.
        SMSVerificationScreen.signupInProgress = false;

        try {

            String action = intent.getAction();

            String resp = intent.getStringExtra("sign_up_data");

            // Other actions only get the dialog and flag reset; a null action throws and lands in
            // the catch, which offers a resend.
            if (action.equals("SIGN_UP_PROCESSED")) {

                if (AppConfig.debug)
                    Log.d(getClass().getName(), "result for signup=========" + resp);

                // A null or malformed response throws inside the try and offers a resend below.
                ServerResponse serverResponse = GsonHolder.getGson().fromJson(resp, ServerResponse.class);

                screen.stopCountdown();

                if ("200".equals(serverResponse.getCode())) {

                    // With isStarted false, a late auto-filled code no longer submits again.
                    screen.isStarted = false;

                    AppUtils.setBusy(false);

                    Help help = serverResponse.getData().getHelp();

                    // Each earlier screen is closed only if its static context is still set.
                    if (SignUpScreen.getContext() != null)
                        ((SignUpScreen) SignUpScreen.getContext()).closeScreen();

                    if (LoginUserActivity.getActivityContext() != null)
                        ((LoginUserActivity) LoginUserActivity.getActivityContext()).closeActivity();

                    User user = serverResponse.getData().getUser();
                    SocketData socketData = serverResponse.getData().getSocketData();
                    // commit writes the register flag synchronously, before the session is saved.
                    screen.preferences.edit().putBoolean("register", true).commit();

                    ApplicationLoader.saveUserSession(user, socketData);

                    // Referral data goes out only when the static signupFlag is set, and its reply
                    // does not affect this flow.
                    if (SMSVerificationScreen.signupFlag) {
                        SignUpReferralTask signUpReferralTask = new SignUpReferralTask(screen);
                        signUpReferralTask.execute(new String[0]);
                    }

                    Intent intnt = new Intent(screen, LocationSetting.class);

                    if (help != null)
                        intnt.putExtra("help", help);

                    screen.startActivity(intnt);

                    screen.finish();

                } else {
                    screen.progressText.setText(AppUtils
                            .getStringById(R.string.code_not_received_txt));
                    screen.resendButton.setVisibility(View.VISIBLE);
                    // Shows the first error message; an empty or null error list throws, and the
                    // catch shows the resend option instead.
                    Toast.makeText(screen,
                            "" + serverResponse.getErrors().get(0).getMessage(),
                            Toast.LENGTH_LONG).show();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            screen.stopCountdown();
            screen.progressText.setText(AppUtils
                    .getStringById(R.string.code_not_received_txt));
            screen.resendButton.setVisibility(View.VISIBLE);

        }

    }
}
