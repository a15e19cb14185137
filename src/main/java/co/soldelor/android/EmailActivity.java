/*
 * Collects one email address and hands it back to the caller. The check item in the options menu
 * validates the text; when it passes, the text goes into the "email" extra of the launching intent
 * and the activity finishes with RESULT_OK. Leaving through the up button hides the keyboard and
 * finishes without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class EmailActivity extends BaseActivity {
	/**
	 * Static reference set in onCreate and never cleared in this class.
	 */
	static Context appContext = null;
	EditText emailInput;
	Toolbar toolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Enter Email Id");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		emailInput = (EditText)findViewById(R.id.editText);
		appContext = this;	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.check_add_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		super.onOptionsItemSelected(item);
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				AppUtils.hideKeyboard(getCurrentFocus());
				finish();
				break;

			case R.id.map_menu:
				if(emailInput.getText().toString().trim().length() > 0)
	 			{
					if(isValidEmail(emailInput.getText().toString()))
					{
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
						inputManager.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
						// The launching intent is reused as the result, so its existing extras go
						// back along with "email".
						Intent in = getIntent();
						in.putExtra("email", emailInput.getText().toString());
						setResult(RESULT_OK, in);
						finish();
					}
					else
					{
						Toast.makeText(this, 
								"Enter valid email Id",
								Toast.LENGTH_SHORT).show();
					}
	 				
	 				
	 			}
	 			else
	 			{
	 				Toast.makeText(this, 
	 						"Enter email Id",
	 						Toast.LENGTH_SHORT).show();
	 			}
				break;
			default:
				// Unhandled items return false so that other handlers can process them.
				result = false;
				break;
		}
		return result;
	}
	
	public boolean isValidEmail(CharSequence target) {
	    if (target == null) {
	        return false;
	    } else {
	        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}
}
