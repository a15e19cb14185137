/*
 * Passes the button tap to the screen's submitCode, which submits the entered verification code.
 */
package co.soldelor.android;

import android.view.View;

class SubmitCodeClickListener  implements View.OnClickListener {
	final MobileVerificationScreen screen;

	SubmitCodeClickListener(final MobileVerificationScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(final View view) {
		screen.submitCode();

	}

}
