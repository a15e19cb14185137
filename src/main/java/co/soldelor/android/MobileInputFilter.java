/*
 * Input filter for the mobile number field: returning an empty string rejects the typed text, and
 * null accepts it unchanged.
 */
package co.soldelor.android;

import android.text.InputFilter;
import android.text.Spanned;

class MobileInputFilter implements InputFilter {
	
	final UserMobileinputActivity activity;
	
	MobileInputFilter(UserMobileinputActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// A first character found in invalidStartDigits is rejected, and any insertion at index 10
		// or later is rejected, so typing stops after ten characters.
		if(dstart==0){
	    	if(source!=null && source.length()>0 && activity.invalidStartDigits.contains(""+source.charAt(0))){
	    		return "";
	    	}
	    }else if(dstart > 9){
	    	return "";
	    }
		
		return null;
	}

}
