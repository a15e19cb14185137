package co.soldelor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.soldelor.analytics.AnalyticsTracker;

/**
 * Login screen. It pre-fills the phone number from "mobileNo" and learns the login outcome from
 * the broadcasts "LOGIN_PROCESSED" and "LOGIN_FAILED".
 */
public class LoginUserActivity extends BaseActivity {
    Button signInButton;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    EditText phoneField;
    LoginResultReceiver loginReceiver;
    /**
     * Holds the most recently created instance until it is destroyed. It is set in onCreate.
     */
    static Context activityContext = null;
    AnalyticsTracker tracker;
    String simpleName;
    ApplicationLoader app;
    Toolbar toolbar;
    String countryCode;
    AlertDialog.Builder dialogBuilder = null;
    public static Context getActivityContext() {
        return activityContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_ui);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.login));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        countryCode = AppUtils.getSimCountry();
        simpleName = this.getClass().getSimpleName();
        activityContext = this;
        AppUtils.initCrashReporting();
        // onResume uses the tracker, so it has to exist before the first resume.
        if(tracker==null){
            tracker = new AnalyticsTracker(this);
        }
        app = (ApplicationLoader)getApplication();
        phoneField = (EditText)findViewById(R.id.login_phon_field);
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Forces the keyboard open when the screen starts. The home button hides it again before
        // finishing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        prefs = getSharedPreferences("heyBizpref", 0);
        // When no number is stored, the value is null and the field stays empty.
        phoneField.setText(prefs.getString("mobileNo", null));
        signInButton = (Button) findViewById(R.id.signInButton);
         String s = "Forgot Password ?";
         SpannableString content = new SpannableString(s);
         content.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        signInButton.setOnClickListener(new LoginButtonClickListener(this));
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (activityContext == this)
            activityContext = null;
        if (loginReceiver != null)
            unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("LoginScreen", null, null);
        // A single receiver instance is registered for both actions, so it receives both success
        // and failure broadcasts. It is registered on the first resume only and kept until
        // onDestroy, so a result that arrives while paused is still handled.
        if (loginReceiver == null) {
            loginReceiver = new LoginResultReceiver(LoginUserActivity.this);
            IntentFilter intentFilter = new IntentFilter("LOGIN_PROCESSED");
            // A broadcast matches only if every category it carries is in the filter. Adding DEFAULT
            // lets broadcasts that carry that category match.
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            registerReceiver(loginReceiver, intentFilter);

            intentFilter = new IntentFilter("LOGIN_FAILED");
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            registerReceiver(loginReceiver, intentFilter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideKeyboard(this.getCurrentFocus());
                finish();
                break;
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }

	public void closeActivity() {
        finish();
	}
}
