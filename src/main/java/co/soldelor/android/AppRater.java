/*
 * Builds and shows a modal rating prompt. Its title, message and rate-button text are resource
 * format strings filled with the app's label. Each of its three buttons gets a listener built with
 * this rater and the dialog, so those listeners can act on and close the same dialog.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {

	Context context;

	public AppRater(Context aContext) {
		context = aContext;
	}

	public void showRatePrompt() {

		final Dialog dialog = new Dialog(context);

		Resources resources = context.getResources();
		// Fallback label for every formatted string if the package lookup throws
		// NameNotFoundException, which is swallowed.
		CharSequence appName = "unknown";
		try {
			appName = context.getPackageManager().getApplicationLabel(
					context.getPackageManager().getApplicationInfo(
							context.getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		}

		dialog.setTitle(String.format(
				resources.getString(R.string.APPIRATER_MESSAGE_TITLE), appName));
		dialog.setContentView(R.layout.appirater);
		dialog.setCanceledOnTouchOutside(false);
		// With both settings off, back presses and outside touches leave the dialog open, so
		// closing it is left to the button listeners.
		dialog.setCancelable(false);

		// Views are looked up only after setContentView, because before that the dialog has no
		// layout to search.
		TextView rateTxt = (TextView) dialog
				.findViewById(R.id.appirater_message_area);
		rateTxt.setText(String.format(
				resources.getString(R.string.APPIRATER_MESSAGE), appName));

		Button rateButton = (Button) dialog
				.findViewById(R.id.appirater_rate_button);
		rateButton.setText(String.format(
				resources.getString(R.string.APPIRATER_RATE_BUTTON), appName));

		Button rateLaterButton = (Button) dialog
				.findViewById(R.id.appirater_rate_later_button);

		Button noThankButton = (Button) dialog
				.findViewById(R.id.appirater_cancel_button);

		rateButton.setOnClickListener(new RateAppListener(this, dialog));
		rateLaterButton.setOnClickListener(new SessionDialogClickListener(this,
				dialog));
		noThankButton
				.setOnClickListener(new NoThanksClickListener(
						this, dialog));

		dialog.show();
	}
}
