package co.soldelor.android;

import android.view.View;

class SubmitClickListener2  implements View.OnClickListener {
	final MobileVerificationScreen screen;

	SubmitClickListener2(final MobileVerificationScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(final View view) {
		// A received SMS also goes through this same submitCode path.
		screen.submitCode();

	}

}
