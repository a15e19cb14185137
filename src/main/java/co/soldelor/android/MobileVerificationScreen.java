/*
 * Collects the SMS verification code for the phone number passed in the "phon" extra. onCreate
 * starts a repeating one-second countdown task, listens on the EventBus for event 50011 and wires
 * the resend and verify buttons to listener objects. submitCode checks the network and the code
 * length, stops the countdown, then hands off to VerifyMobileTask. Back and Up navigation do
 * nothing until finishAllowed is true.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;

import java.util.Timer;

public class MobileVerificationScreen extends BaseActivity implements DataEventListener {
    TextView progressText;
    EditText codeField;
    TextView sentSmsText;
    Toolbar toolbar;
    Button verifyButton;
    Button resendButton;
    AnalyticsTracker analyticsTracker;
    SharedPreferences prefs;
    private Timer countdownTimer;
    boolean timerStarted = false;
    /**
     * Lock used when the countdown timer is cancelled and cleared.
     */
    private final Object timerLock = new Object();
    /**
     * Volatile, so a write from one thread is visible to reads on another without locking.
     */
    private volatile int resendDelay = 15000;
    volatile int verificationTimeout = 60000;
    String phoneNumber;
    /**
     * Start time in epoch milliseconds, stored as a double.
     */
    double startTime;
    boolean finishAllowed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_verification_popup);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Mobile Verification");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        analyticsTracker = new AnalyticsTracker(this);
        analyticsTracker.trackScreen("SMSVerificationScreen", null, null);
        AppUtils.setBusy(true);
        EventBus.getInstance().addObserver(this, 50011);
        codeField = (EditText) findViewById(R.id.smsCode);
        prefs = getSharedPreferences("heyBizpref", MODE_PRIVATE);
        progressText = (TextView) findViewById(R.id.pro);
        resendButton = (Button) findViewById(R.id.resendBtn);

        verifyButton = (Button) findViewById(R.id.verify);
        sentSmsText = (TextView) findViewById(R.id.txt);

        phoneNumber = getIntent().getStringExtra("phon");
        // Shows the resource text, one space, then the phone number.
        sentSmsText.setText(new StringBuilder(String.valueOf(AppUtils.getStringById(R.string.SentSmsCode))).append(" ").append(phoneNumber).toString());

        // start time

        startTime = System.currentTimeMillis();
        startCountdown();
        timerStarted = true;
        resendButton.setOnClickListener(new ResendCodeListener(this));

        verifyButton.setOnClickListener(new SubmitCodeClickListener(this));


    }

    public void submitCode() {
        if (AppUtils.isNetworkAvailable()) {
            // Needs at least four characters: "123" is rejected and "1234" passes. A null field is
            // also rejected.
            if (codeField != null && codeField.getText().length() >= 4) {
                // The countdown stops before the verify task starts.
                stopCountdown();
                analyticsTracker.trackEvent("SMSVerificationScreen", "button_pressed", "Submit", null, null);
                new VerifyMobileTask(this).execute(new String[0]);

            } else {
                Toast.makeText(this, "Enter valid verification code", Toast.LENGTH_LONG).show();
            }
        } else {

            Toast.makeText(this, R.string.check_internet_string, Toast.LENGTH_LONG).show();
        }
    }


    private void startCountdown() {
        // A timer is only created when none exists, so repeated calls do not stack timers. The
        // first tick runs at once, then every 1000 ms.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new CountdownTimerTask(this), 0, 1000);
        }
    }


    final void stopCountdown() {

        try {

            // The field is cleared after cancel because a cancelled Timer cannot be rescheduled;
            // the next startCountdown builds a new one.
            synchronized (timerLock) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    @Override
    public void onBackPressed() {
        // Back is ignored unless finishAllowed has been set.
        if (finishAllowed) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this, 50011);
        super.onDestroy();
    }


    @Override
    public void onEvent(int event, Object... args) {
        switch (event) {
            case 50011:
                // The event arguments are passed unchanged to SmsReceivedRunnable through
                // AppUtils.postRunnable.
                AppUtils.postRunnable(new SmsReceivedRunnable(this, args));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden even when finishing is not allowed, and every menu item
                // is reported as handled.
                AppUtils.hideKeyboard(getCurrentFocus());
                if (finishAllowed) {
                    finish();
                }
                break;
        }
        return true;
    }


}
