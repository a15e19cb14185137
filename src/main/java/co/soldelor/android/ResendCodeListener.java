/*
 * Records an analytics event for the resend tap, then only finishes the verification screen; no
 * new code is requested here.
 */
package co.soldelor.android;

import android.view.View;

class ResendCodeListener  implements View.OnClickListener{
	final MobileVerificationScreen screen;
	
	ResendCodeListener(final MobileVerificationScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		screen.analyticsTracker.sendEvent("SMSVerificationScreen", "resend_button_pressed",
				"Resend", null, null);
		screen.finish();
		
	}

}
