/*
 * Opens the place in a map app through a geo URI built from the loaded details' latitude,
 * longitude and name.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.soldelor.config.AppConfig;

class GoogleBusinessMapListener implements View.OnClickListener {
	final GoogleBusinessScreen screen;

	GoogleBusinessMapListener(GoogleBusinessScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.tracker.trackEvent("G_Business_Details", "call_pressed",
				"WebViewMap", null, null);

		String label = screen.details.getName();
		// For lat 12.5, lng 77.1 and name "Cafe", this builds geo:12.5,77.1?q= followed by
		// 12.5,77.1(Cafe) encoded. In the encoded part the comma becomes %2C and a space in the
		// name becomes %20.
		String uriBegin = "geo:" + String.valueOf(screen.details.getLat())
				+ "," + String.valueOf(screen.details.getLng());
		String query = String.valueOf(screen.details.getLat()) + ","
				+ String.valueOf(screen.details.getLng()) + "(" + label + ")";
		String encodedQuery = Uri.encode(query);
		String uriString = uriBegin + "?q=" + encodedQuery;

		if(AppConfig.debug) Log.d(this.getClass().getName(),
				"uri string for map=========  " + uriString);

		// Any failure to parse or launch, such as no app handling geo URIs, is printed and
		// otherwise ignored.
		try {
			Uri mapUri = Uri.parse(uriString);
			Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
			screen.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
