/*
 * Dials the number shown in the phone field. Before dialling, it logs a tracking event whose
 * action is "call_button_pressed" followed by that number.
 */
package co.soldelor.android;

import android.view.View;

class GoogleBusinessCallListener implements View.OnClickListener {
	final GoogleBusinessScreen screen;

	GoogleBusinessCallListener(GoogleBusinessScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// When the field is empty, the click does nothing.
		if (screen.phoneText.getText() != null
				&& screen.phoneText.getText().toString().length() > 0) {
			screen.tracker.trackEvent(
					"G_Business_Details",
					"call_button_pressed"
							+ screen.phoneText.getText().toString(), null,
					null, null);

			screen.dialPhone(screen.phoneText.getText().toString());
		}

	}

}
