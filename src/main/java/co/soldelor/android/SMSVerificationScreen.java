/*
 * Runs the one-time-code step of sign-up or login: the code is typed or auto-filled from SMS event
 * 50011, and its result comes back by broadcast. onCreate reads the extras, sets the static flags
 * that VerifyCodeTask reads, registers the EventBus observer and the result receiver, and starts a
 * countdown that ticks every second. submitRegistration stops the countdown and starts
 * VerifyCodeTask, whose SIGN_UP_PROCESSED or SIGN_UP_FAILED broadcast reaches the receiver
 * registered here. onDestroy stops the timer and undoes both registrations, and back navigation
 * works only while backAllowed is true.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;

import java.util.Timer;

/**
 * Code entry of sign-up (extras name, phon, countryCode) and login (phon, countryCode): the code is
 * typed or filled in from the SMS (EventBus 50011) and checked by VerifyCodeTask, whose answer
 * comes back as SIGN_UP_PROCESSED to SignUpResultReceiver.
 */
public class SMSVerificationScreen extends BaseActivity implements DataEventListener {
    /**
     * Being static, it is shared by every instance: onCreate sets it and onDestroy clears it, so
     * any instance's onDestroy clears it for all of them.
     */
    static boolean signupInProgress;
    /** true when the screen was opened from sign-up (a name was given), false from login */
    static boolean signupFlag;
    EditText codeField;
    TextView progressText, sentSmsText;
    Button verifyButton, resendButton;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    AnalyticsTracker analytics;
    SignUpResultReceiver resultReceiver;
    /**
     * It is read and cleared only under timerLock in stopCountdown, so repeated calls cancel the
     * timer at most once and then leave it null.
     */
    private Timer countdownTimer;
    private final Object timerLock = new Object();
    /**
     * SmsCountdownTimerTask lowers this from its Timer thread by the real gap between runs; for
     * example, a gap of 1003 ms takes 60000 to 58997. It is volatile so reads on other threads see
     * the latest value.
     */
    volatile int countdownMillis = 60000;
    double startTime;
    boolean isStarted, backAllowed;
    String name, phoneNumber, countryCode, email;

    static boolean checkSignupInProgress() {
        return signupInProgress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_verification_popup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Mobile Verification");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        analytics = new AnalyticsTracker(this);
        analytics.trackScreen("SMSVerificationScreen", null, null);
        preferences = getSharedPreferences("heyBizpref", MODE_PRIVATE);
        name = getIntent().getStringExtra("name");
        phoneNumber = getIntent().getStringExtra("phon");
        countryCode = getIntent().getStringExtra("countryCode");
        // A missing name means login, and VerifyCodeTask then also sends the LOGIN_ broadcast.
        signupFlag = name != null;
        signupInProgress = true;
        isStarted = true;
        codeField = (EditText) findViewById(R.id.smsCode);
        progressText = (TextView) findViewById(R.id.pro);
        sentSmsText = (TextView) findViewById(R.id.txt);
        resendButton = (Button) findViewById(R.id.resendBtn);
        verifyButton = (Button) findViewById(R.id.verify);
        sentSmsText.setText(AppUtils.getStringById(R.string.SentSmsCode) + " " + phoneNumber);
        verifyButton.setOnClickListener(new VerifyCodeClickListener(this));
        resendButton.setOnClickListener(new ResendCodeClickListener(this));
        // onEvent does not touch views itself; it passes the args to AutoFillCodeRunnable through
        // AppUtils.postRunnable.
        EventBus.getInstance().addObserver(this, 50011);
        resultReceiver = new SignUpResultReceiver(this);
        IntentFilter filter = new IntentFilter("SIGN_UP_PROCESSED");
        filter.addAction("SIGN_UP_FAILED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The receiver listens for both the success and the failure action that VerifyCodeTask may
        // send, and it must be unregistered in onDestroy.
        registerReceiver(resultReceiver, filter);
        // startTime is set just before scheduling with no delay, so the first run subtracts only a
        // few milliseconds.
        startTime = System.currentTimeMillis();
        countdownTimer = new Timer();
        countdownTimer.schedule(new SmsCountdownTimerTask(this), 0, 1000);
    }

    /** Sends the entered code with the number (and name on sign-up) to be checked. */
    void submitRegistration() {
        // Stopping the countdown first keeps ticks from running while the code is being checked.
        stopCountdown();
        analytics.trackEvent("SMSVerificationScreen", "button_pressed", "Submit", null, null);
        progressDialog = AppUtils.createProgressDialog(this, "Please wait...");
        new VerifyCodeTask(this).execute();
    }

    final void stopCountdown() {
        synchronized (timerLock) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }

    @Override
    public void onEvent(int event, Object... args) {
        if (event == 50011) {
            AppUtils.postRunnable(new AutoFillCodeRunnable(this, args));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the listeners are removed, so no further ticks are posted
        // for a destroyed screen.
        stopCountdown();
        isStarted = false;
        signupInProgress = false;
        EventBus.getInstance().unregister(this, 50011);
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When backAllowed is false, the press is swallowed and the screen stays open.
        if (backAllowed) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && backAllowed) {
            finish();
        }
        // Returning true for every item consumes it even when nothing is done, and the superclass
        // is never consulted.
        return true;
    }
}
