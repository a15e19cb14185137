/*
 * Sign-up screen that pre-fills name and phone from saved preferences and puts an input filter on
 * the phone field. It also picks a Google account email and styles the terms text; validation and
 * submission are left to SignUpClickListener. The current instance is readable through
 * getContext(), and onDestroy clears that reference only if no newer instance has replaced it.
 */
package co.soldelor.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;

import java.util.regex.Pattern;

/**
 * This activity handles signup
 *
 */
public class SignUpScreen extends BaseActivity {
    AnalyticsTracker analytics;
    Toolbar toolbar;
    TextView termsView;
    /**
     * Holds the most recently created instance until it is destroyed, and is null until the first onCreate runs.
     */
    static Context context;
    String email;
    EditText nameField,phoneField;
    Button signUpButton;
    SharedPreferences preferences;
    CheckBox termsCheckBox;
    String lastStatus = "0";
    String countryCode;
    // first digits SignUpInputFilter rejects: numbers go out as +91 (OtpRequestTask), which begin with 6-9
    String invalidStartDigits = "012345";
    /**
     * @return the context
     */
    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_screen);
        if(analytics==null){
    		analytics=new AnalyticsTracker(this);
    	}
        analytics.trackScreen("SignUpScreen",null,null);
        preferences = this.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sign Up");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        phoneField = (EditText) findViewById(R.id.signUp_phon_field);
        // phoneFilter is a field initializer, so it already exists here even though it is declared
        // at the end of the class.
        phoneField.setFilters(new InputFilter[] { phoneFilter });
        nameField = (EditText) findViewById(R.id.signup_fname_field);
        termsCheckBox = (CheckBox) findViewById(R.id.tcChckbx);
        // A missing mobileNo or fname preference yields null, which TextView shows as an empty
        // field.
        phoneField.setText(preferences.getString("mobileNo", null));
        nameField.setText(preferences.getString("fname", null));
        termsView = (TextView) findViewById(R.id.termsOfService);
        signUpButton = (Button) findViewById(R.id.signUpButton);
        if(AppUtils.isTablet()){
        	termsView.setTextSize(20);
        }
        AppUtils.initCrashReporting();
        countryCode=AppUtils.getSimCountry();
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(this);
        Account emailAccount[] = accountManager.getAccounts();

        // Each account of type com.google whose name matches the email pattern overwrites email.
        // With several such accounts the last one returned wins, and with none email stays null.
        for (Account account : emailAccount) {
            if (emailPattern.matcher(account.name).matches() && "com.google".equalsIgnoreCase(account.type)) {
                email = account.name;
            }
        }
        // termsOfUse needs at least 18 characters, or the span offsets go negative and setSpan
        // throws. For example, a 40-character string is gray over 0 to 22 and underlined over 22
        // to 40.
        String termsStr=new String(AppUtils.getStringById(R.string.termsOfUse));
        SpannableString content = new SpannableString(termsStr);
        // The last 18 characters are underlined, the rest is gray
        content.setSpan(new ForegroundColorSpan(Color.GRAY), 0, termsStr.length()-18, 0);
        content.setSpan(new UnderlineSpan(), termsStr.length()-18, termsStr.length(), 0);
        termsView.setText(content);
        termsView.setOnClickListener(new TermsClickListener(this));
        signUpButton.setOnClickListener(new SignUpClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.singup_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every item counts as handled. menu_login opens the login screen
        // without finishing this one, then runs on into the default case, which only breaks.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                break;
            case R.id.menu_login:
                 Intent intent=new Intent(this,LoginUserActivity.class);
                 this.startActivity(intent);
            default:
                break;
        }
        return true;
    }

    public void closeScreen() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The identity check lets a newer instance, created before this one is destroyed, keep its
        // reference.
        if (context == this)
            context = null;
        super.onDestroy();
    }

    /**
     * Created during construction with this instance, before onCreate installs it on the phone
     * field.
     */
    private InputFilter phoneFilter = new SignUpInputFilter(this);

}
