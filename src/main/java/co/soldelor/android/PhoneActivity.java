/*
 * Lets the user enter a phone number and returns it to the calling activity as a result. The field
 * is prefilled from the "data" extra, or from the stored "mobileNo" preference when that extra is
 * empty, and the soft keyboard is forced open. The confirm menu item returns the text, while up
 * closes the screen without a result.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

import java.util.HashMap;

public class PhoneActivity extends BaseActivity
{
	EditText phoneInput;	
	/**
	 * Static reference to the live instance; onDestroy clears it only when it still points at the
	 * instance being destroyed, so a newer instance's reference survives.
	 */
	static Context context;
	HashMap<String, String> extras;
	AnalyticsTracker analytics;
	Toolbar toolbar;
	SharedPreferences prefs;
	String initialData;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		prefs=getSharedPreferences("heyBizpref", 0);
		AppUtils.initCrashReporting();
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.enterPhonNum));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context=this;
		initialData=getIntent().getStringExtra("data");
		if(analytics==null)
		{
			analytics=new AnalyticsTracker(this);
		}
		

		extras = new HashMap<String, String>();

		phoneInput= (EditText) findViewById(R.id.editText);
		if(initialData!=null && initialData.length()>0)
		{
			phoneInput.setText(initialData);
		}
		else
		{
			phoneInput.setText(prefs.getString("mobileNo", null));
		}
		((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
	}

	@Override
	protected void onStart() {
		
		super.onStart();
		// Reports the AddingAbout event on every start, including returns from the background.
		analytics.trackEvent("AddingAbout", null, null,null,null);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.check_add_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		switch (item.getItemId())
		{
		// Up finishes without calling setResult, so the caller receives RESULT_CANCELED.
		case android.R.id.home:
			AppUtils.hideKeyboard(getCurrentFocus());
			finish();
			return true;
		// Blank or whitespace-only input is refused with a toast; otherwise the untrimmed text is
		// put on the launching intent under "ABOUTUS" and returned with RESULT_OK.
		case R.id.map_menu:
			if(phoneInput.getText().toString().trim().length()>0){
				InputMethodManager im=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
				Intent intent=getIntent();
				intent.putExtra("ABOUTUS",phoneInput.getText().toString());
				setResult(RESULT_OK, intent);
				finish();
			}else{
				Toast.makeText(this, "Enter phone number", Toast.LENGTH_SHORT).show();
			}
			return true;

		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if(context==this)
		{
			context=null;
		}
		super.onDestroy();
	}
}
