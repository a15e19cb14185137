/*
 * Sign-up submit handler. It hides the keyboard, then checks in order: network, a non-empty
 * trimmed phone, a trimmed name of at least three characters, and the terms box.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class SignUpClickListener implements View.OnClickListener {
	
	final SignUpScreen screen;
	
	SignUpClickListener(SignUpScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(screen.getCurrentFocus());
	    if(AppUtils.isNetworkAvailable()){
	    	if(screen.phoneField.getText() != null && screen.phoneField.getText().toString().trim().length() > 0 ){
		    	
	    	    if(screen.nameField.getText() != null && screen.nameField.getText().toString().trim().length() >= 3){
	    	    	if(screen.termsCheckBox.isChecked()){
	    	    		
	    	    	    // The analytics event and OtpRequestTask start only once every check
	    	    	    // passes; the first failing check shows its toast and stops. For example,
	    	    	    // a name of "Al" gives the name toast even with the terms checked.
	    	    	    screen.analytics.trackEvent("SignUpScreen","button_pressed","Submit", null, null);
	    	    	    new OtpRequestTask(screen, screen.phoneField.getText().toString().trim()).execute();
	    	    	    		
	    	    	}else{
	    	    		Toast.makeText(screen, ""+AppUtils.getStringById(R.string.accept_term), Toast.LENGTH_LONG).show();
	    	    	}
	    	    	
	    	    }else{
		    		Toast.makeText(screen, "Enter your name", Toast.LENGTH_LONG).show();
		    	}
	    		
	    	}else{
	    		Toast.makeText(screen, "Enter your number", Toast.LENGTH_LONG).show();
	    	}
	  }else{
	    	Toast.makeText(screen, R.string.check_internet_string, Toast.LENGTH_LONG).show();
	  }	
		
	}

}
