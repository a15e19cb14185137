/*
 * Collects a mobile number. The field is limited by MobileInputFilter, submit goes to
 * MobileNextClickListener, and close and cancel go to their own listeners. A static
 * activityContext exposes the live instance through getActivityContext until that instance is
 * destroyed. As on the upgrade screen, upgradeType "1" swaps cancel for close and stops back and
 * Up from finishing. countryCode holds the SIM country read at creation.
 */
package co.soldelor.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 
 * Screen that asks the user for a mobile number
 *
 */
public class UserMobileinputActivity extends BaseActivity {

	Button submitButton, cancelButton, closeButton;
	TextView headerText;
	String heading, upgradeType;
	/**
	 * Static, so it is shared by all instances and outlives each one; it is read through
	 * getActivityContext.
	 */
	static Context activityContext;
	String mode = "0", countryCode;
	Toolbar toolbar;
	EditText mobileEdit;
	// first digits MobileInputFilter rejects: numbers go out as +91 (MobileVerificationTask), which begin with 6-9
	String invalidStartDigits = "012345";
	
	/**
	 * Returns null before the first onCreate and after the registered instance is destroyed.
	 */
	public static Context getActivityContext() {
		return activityContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ui);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Register Mobile");
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		
		setSupportActionBar(toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);	
		
		closeButton = (Button) findViewById(R.id.closeAppBtn);
		
		upgradeType = getIntent().getStringExtra("upgradeType");
		heading = getIntent().getStringExtra("heading");
		// A newer instance replaces any older one here.
		activityContext = UserMobileinputActivity.this;
		submitButton = (Button) findViewById(R.id.submit);
		cancelButton = (Button) findViewById(R.id.cancel);
		mobileEdit = (EditText) findViewById(R.id.signUp_phon_field);
		// phoneFilter is a field initializer, so it is already built when onCreate runs even
		// though it is declared further down.
		mobileEdit.setFilters(new InputFilter[] {phoneFilter});
		headerText = (TextView) findViewById(R.id.headerTxt);
		AppUtils.initCrashReporting();
		if ("1".equalsIgnoreCase(upgradeType)) {
			cancelButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
		}
		countryCode = AppUtils.getSimCountry();
		closeButton.setOnClickListener(new BackClickListener(this));
		if (heading != null) {
			headerText.setText(heading);
		} else {
			// Falls back to the header_txt string resource when no heading extra was passed.
			headerText.setText(AppUtils.getStringById(R.string.header_txt));
		}
		submitButton.setOnClickListener(new MobileNextClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}
	
	/**
	 * Lets listeners that hold this activity finish it.
	 */
	public void closeScreen() {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// The identity check stops an older instance being destroyed from clearing the reference a
		// newer instance set.
		if (activityContext == this) {
			activityContext = null;
		}
		super.onDestroy();
	}
	
	private InputFilter phoneFilter = new MobileInputFilter(this);
	
	@Override
	public void onBackPressed() {
		// A forced type "1" swallows the back key, leaving the close button as the only way out.
		if(!("1".equals(upgradeType))) {
		  super.onBackPressed();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	   switch (item.getItemId()) {

	        case android.R.id.home :
	        	AppUtils.hideKeyboard(getCurrentFocus());
	            // Up hides the keyboard but finishes only when the type is not "1"; the method
	            // returns true either way.
	            if(!("1".equals(upgradeType))) {
	        		finish();
	            }
	            break;

	        default : break;
	   }

	   return true;
	}
}
