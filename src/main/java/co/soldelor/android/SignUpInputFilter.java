/*
 * Applies the same rule as MobileInputFilter to the sign-up phone field: a first character in
 * screen.invalidStartDigits is rejected, as is any insertion at index 10 or later.
 */
package co.soldelor.android;

import android.text.InputFilter;
import android.text.Spanned;

class SignUpInputFilter implements InputFilter {
	
	final SignUpScreen screen;
	
	SignUpInputFilter(SignUpScreen screen){
		this.screen = screen;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		
		if(dstart==0){
	    	if(source!=null && source.length()>0 && screen.invalidStartDigits.contains(""+source.charAt(0))){
	    		return "";
	    	}
	    }else if(dstart > 9){
	    	return "";
	    }
		return null;
	}

}
