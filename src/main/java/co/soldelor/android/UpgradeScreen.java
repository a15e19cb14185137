/*
 * Reads upgradeType and heading from the launching intent. Type "1" shows the close button and
 * hides cancel; any other value, including none, does the reverse. The submit button goes to
 * AppStoreClickListener in both cases. The back key and toolbar Up finish the screen only when the
 * type is not "1".
 */
package co.soldelor.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;

/**
 * 
 * Screen that notifies the user about an app upgrade; upgrade type "1" cannot be dismissed
 *
 */
public class UpgradeScreen extends BaseActivity {

	/**
	 * Null when the extra is missing, which is treated like any type other than "1".
	 */
	String upgradeType;
	Button submitButton, closeButton, cancelButton;
	TextView headerText; 
	String heading;
	Toolbar toolbar;
	AnalyticsTracker analyticsTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_ui);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Upgrade Notification");
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		
		setSupportActionBar(toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		closeButton = (Button) findViewById(R.id.closeAppBtn);
		
		AppUtils.initCrashReporting();
		
		analyticsTracker = new AnalyticsTracker(this);
		
		analyticsTracker.trackScreen("UpgradeScreen", null, null);
		
		closeButton.setOnClickListener(new UpgradeCloseClickListener(this));
		
		upgradeType = getIntent().getStringExtra("upgradeType");
		heading = getIntent().getStringExtra("heading");
		
		submitButton = (Button) findViewById(R.id.submit);
		cancelButton = (Button) findViewById(R.id.cancel);
		headerText = (TextView) findViewById(R.id.headerTxt);
		
		// For the single character "1", equalsIgnoreCase behaves the same as the equals used in
		// the back handlers.
		if ("1".equalsIgnoreCase(upgradeType)) {
			closeButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		}
		
		if (heading != null) {
			headerText.setText(heading);
		}
		submitButton.setOnClickListener(new AppStoreClickListener(this));
		cancelButton.setOnClickListener(new FinishClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// For type "1", the back press is swallowed, so the close button is the only visible exit.
		if(!("1".equals(upgradeType))) {
		  super.onBackPressed();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	   switch (item.getItemId()) {

	        case android.R.id.home :
	        	// The keyboard is hidden even when the screen stays open.
	        	AppUtils.hideKeyboard(getCurrentFocus());
	            if(!("1".equals(upgradeType))) {
	        		finish();
	            }
	            break;

	        default : break;
	   }

	   // Returns true for every item and never calls the superclass, so no item is passed on for
	   // further handling.
	   return true;
	}
}
