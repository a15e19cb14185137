/*
 * Validates the DealScreen form and, when a network is available, logs an analytics event and
 * starts BusinessReferTask; each failed check shows its own toast.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
	final DealScreen screen;

	SubmitClickListener(DealScreen dealScreen) {
		this.screen = dealScreen;
	}

	@Override
	public void onClick(View v) {
		if (screen.isFormValid()) {
			// The name needs at least 10 characters: a 9-character name is refused with a toast
			// even when every field is filled.
			if (screen.nameInput.getText().toString().length() >= 10) {
				if (AppUtils.isNetworkAvailable()) {
					screen.analytics
							.trackEvent("DealScreen",
                                    "Submit_button_pressed",
									"DealPost", null,
									null);
					new BusinessReferTask(screen)
							.execute(new String[0]);
				} else
					Toast
							.makeText(
									screen,
									R.string.check_internet_string,
									Toast.LENGTH_LONG)
							.show();
			} else {
				Toast.makeText(
						screen,
						"Business name should be minimum 10 characters.",
						Toast.LENGTH_SHORT).show();
			}
		} else
			Toast.makeText(screen,
					"All fields are mandatory", Toast.LENGTH_SHORT)
					.show();
	}

}
