/*
 * Handles the install referrer broadcast. For every broadcast it posts an event and tracks a
 * screen view. Only for the referrer action does it log the referrer together with the device's
 * Android ID, look up a Google account email and keep it in a field, and store the referrer in
 * preferences. It then starts ReferralTask unless a signup is already in progress.
 */
package co.soldelor.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.config.AppConfig;
import com.soldelor.messenger.connection.EventBus;

import java.util.regex.Pattern;

/**
 * Receives the Play Store install referrer broadcast.
 */
public class InstallReceiver extends BroadcastReceiver {
    SharedPreferences prefs;
    Context context;
    AnalyticsTracker tracker;
    String accountEmail;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The event and the screen tracking run for every broadcast this receiver gets, before the
        // action is checked.
        EventBus.getInstance().post(context, 50010);
        tracker = new AnalyticsTracker(context);
        tracker.trackScreen("ReferralPage", null, null);
        if ("com.android.vending.INSTALL_REFERRER".equalsIgnoreCase(intent.getAction())) {
            prefs = context.getSharedPreferences("heyBizpref", 0);
            String referrer = intent.getStringExtra("referrer");

            tracker.trackEvent("ReferralPage", "referral_received_" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID), referrer, null, null);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "referrer for install receiver====" + referrer);
            }
            final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(context).getAccounts();
            // When several Google accounts match, the last one in the array is kept.
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches() &&
                        "com.google".equalsIgnoreCase(account.type)) {
                    accountEmail = account.name;
                }
            }
            // commit() writes synchronously, so the referrer is stored before the task is started.
            prefs.edit().putString("referrer", referrer).commit();
            // While signup is in progress the referrer is only stored, not sent.
            if (!SMSVerificationScreen.checkSignupInProgress()) {
                if (referrer != null) {
                    new ReferralTask(InstallReceiver.this).execute(new String[0]);
                }
            } else {
                Log.d(getClass().getName(), "register process is running!!!!!");
            }
        }
    }
}
