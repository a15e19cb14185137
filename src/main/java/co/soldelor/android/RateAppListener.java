/*
 * Opens the market details page for the app's own package, records that the app was rated, and
 * dismisses the rating dialog.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Listener that handles link to Play Store.
 */
class RateAppListener implements View.OnClickListener {
	final AppRater host;
	private final Dialog dialog;

	RateAppListener(final AppRater host, final Dialog dialog){
		this.host = host;
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(final View v) {
		final Uri uri = Uri.parse(String.format("market://details?id=%s", host.context.getPackageName()));
		final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(uri);
		// The rated flag is set right after the market activity starts, whether or not the user
		// leaves a review.
		host.context.startActivity(goToMarket);
		ApplicationLoader.setAppRated(true);
		dialog.dismiss();
	}
}
