/*
 * Next button handler for the mobile input screen. It checks the network first, then that the
 * trimmed number has at least ten characters, and only then starts MobileVerificationTask; each
 * failed check shows its own toast.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class MobileNextClickListener implements View.OnClickListener {
	
	final UserMobileinputActivity activity;
	
	MobileNextClickListener(UserMobileinputActivity activity){
		this.activity = activity;
	}

	
	@Override
	public void onClick(View v) {
		if(AppUtils.isNetworkAvailable()){
	    	if(activity.mobileEdit.getText() !=null && activity.mobileEdit.getText().toString().trim().length() >= 10){
	    		
	    		new MobileVerificationTask(activity).execute();
	    		
	    	}else{
	    		Toast.makeText(activity, "Enter your number",Toast.LENGTH_LONG).show();
	    	}
	   }else{
	    	Toast.makeText(activity, R.string.check_internet_string,Toast.LENGTH_LONG).show();
	    }
	}

}
