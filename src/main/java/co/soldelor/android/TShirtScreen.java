/*
 * Redemption form for a reward. It shows the reward passed in the launching intent (name,
 * description, points and logo) and collects name, phone, address and zip code, with phone and
 * name prefilled from preferences. Taps on the logo and on submit go to listeners that are given
 * this activity. isFormValid requires all four fields to be filled. showMessage shows a
 * non-cancelable dialog answered through RedeemDialogListener.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.ImageOptions;

public class TShirtScreen extends BaseActivity {
	
	Button submitButton;
	SharedPreferences prefs; 
	BackupImageView rewardLogo;
	EditText nameField, phoneField, addressField, zipField;
	TextView rewardTypeText, rewardPointText, rewardDescText;
	/**
	 * Both are 0 when the launching intent lacks the extra.
	 */
	int rewardId, points;
	String type, rewardName, logoUrl, description, mbUrl;
	AnalyticsTracker analyticsTracker;
	Toolbar toolbar;
	/**
	 * Holds the dialog most recently built by showMessage.
	 */
	AlertDialog dialog = null;
	AlertDialog.Builder dialogBuilder = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tshirt_screen);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Redeem");
		toolbar.setTitleTextColor(Color.WHITE);
		
		setSupportActionBar(toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Same preference file Videoplayer opens; mobileNo and fname from it prefill the form.
		prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		
		AppUtils.initCrashReporting();
		
		type = getIntent().getStringExtra("type");
		submitButton = (Button) findViewById(R.id.btnSubmit);
		
		nameField = (EditText) findViewById(R.id.name_et);
		phoneField = (EditText) findViewById(R.id.phone_number);
		zipField = (EditText) findViewById(R.id.zipcode);
		// A missing key gives null, which leaves the field blank.
		phoneField.setText(prefs.getString("mobileNo", null));
		nameField.setText(prefs.getString("fname", null));
		addressField = (EditText) findViewById(R.id.addresstext);
		rewardDescText = (TextView) findViewById(R.id.rewarddesc);
		rewardLogo = (BackupImageView) findViewById(R.id.rewardlogo);
		rewardTypeText = (TextView) findViewById(R.id.rewardtype);
		rewardPointText = (TextView) findViewById(R.id.rewardpoint);
		
		rewardName = getIntent().getStringExtra("name");
		logoUrl = getIntent().getStringExtra("logourl");
		mbUrl = getIntent().getStringExtra("mburl");
		points = getIntent().getIntExtra("points", 0);
		description = getIntent().getStringExtra("desc");
		rewardId = getIntent().getIntExtra("id", 0);
		
		if (analyticsTracker == null) {
			analyticsTracker = new AnalyticsTracker(this);
		}

		if (rewardName != null) {
			rewardTypeText.setText(rewardName);
		}
		if (description != null) {
			rewardDescText.setText(description);
		}
		// Zero or negative points leave the label as laid out, and 250 shows as "250 points".
		if (points > 0) {
			rewardPointText.setText(String.valueOf(points) + " points");
		}
		
		ImageOptions imageOptions = new ImageOptions(); 
		if (rewardName != null) {
			// For example, "Gold Tee" splits into "Gold" and "Tee", which go to setOptions with
			// the points; a one-word name passes null as the second part.
			String[] parts = rewardName.split(" ");
			
			// The trim check also guards parts[0]: a name of only spaces splits into an empty
			// array.
			if (rewardName != null && rewardName.trim().length() > 0) {
				if (parts.length >= 2) {
					imageOptions.setOptions(points, parts[0], parts[1], true);
				} else {
					imageOptions.setOptions(points, parts[0], null, true);
				}
			}
			
			// The logo address is the mburl extra joined directly to logourl, then URL-decoded;
			// nothing loads when the name is absent.
			rewardLogo.loadImage(AppUtils.urlDecode(mbUrl + logoUrl), null, imageOptions);
		}
		rewardLogo.setOnClickListener(new TShirtImageClickListener(this));
		submitButton.setOnClickListener(new TShirtSubmitClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (rewardName != null) {
			// onStart runs on every return to the screen, so each return logs another screen view.
			analyticsTracker.trackScreen("Redeem "+ rewardName, null, null);
		}
	}
	
	public boolean isFormValid() {
		// Each value is trimmed first, so a field of only spaces counts as empty.
		String name = nameField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String address = addressField.getText().toString().trim();
		String zipcode = zipField.getText().toString().trim();
		if (name.length() > 0 && phone.length() > 0 && address.length() > 0 && zipcode.length() > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up closes the screen and reports true; every other item reports false, whatever the
		// superclass returned.
		boolean result = super.onOptionsItemSelected(item);
		switch(item.getItemId()) {
			case android.R.id.home:
				this.finish();
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("Message");
		// With cancel off, only the OK button closes the message.
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new RedeemDialogListener(this));
		dialog = builder.create();
		dialog.show();
	}
}
