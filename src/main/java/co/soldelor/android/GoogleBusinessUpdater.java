/*
 * Runs on the UI thread after GoogleBusinessLoader has fetched place details. It closes the
 * progress dialog and takes the first stored details entry. From that entry it fills the screen's
 * name, address, phone, website, category, map image and rating views, or shows a blocking alert
 * when the entry is null. Address, phone and website are each set inside their own try, so a
 * missing value leaves only that view unchanged.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.net.BizDetailsStore;

import java.util.Locale;

class GoogleBusinessUpdater implements Runnable {
	final GoogleBusinessLoader loader;

	GoogleBusinessUpdater(GoogleBusinessLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		// The dialog is cancelled first, so it goes away even when filling the views later fails.
		if (loader.screen.progressDialog != null) {
			loader.screen.progressDialog.cancel();
		}

		String rating;

		try {

			// Only element 0 is used. An empty store throws here and the outer catch just prints
			// the trace, so neither the views nor an alert change.
			loader.screen.details = (GoogleBizDetails) BizDetailsStore.getBizDetails()
					.elementAt(0);

			if (loader.screen.details != null) {
				if (loader.screen.details.getName() != null)
					loader.screen.nameText.setText(loader.screen.details
							.getName().trim());

				try {
					loader.screen.nameText.setText(loader.screen.details
							.getName().trim());
				} catch (Exception e) {

				}
				try {
					loader.screen.addressText.setText(loader.screen.details
							.getFormatted_address().trim());
				} catch (Exception e) {

				}
				try {
					if (loader.screen.details.getFormatted_phone_number() != null
							&& loader.screen.details.getFormatted_phone_number()
									.length() > 0) {
						loader.screen.phoneText.setText(loader.screen.details
								.getFormatted_phone_number().trim());
						loader.screen.phoneLayout.setVisibility(View.VISIBLE);

					} else {
						// Without a phone number the whole phone row is hidden rather than left
						// blank.
						loader.screen.phoneLayout.setVisibility(View.GONE);
					}

				} catch (Exception e) {

				}
				try {
					if (loader.screen.details.getWebsite() != null
							&& loader.screen.details.getWebsite().length() > 0) {
						loader.screen.webText.setText(loader.screen.details
								.getWebsite().trim());
					} else
						loader.screen.webText.setText("Not Available");

				} catch (Exception e) {

				}

				try {
					Log.d(this.getClass().getName(), "GEO : "
							+ loader.screen.details.getLat().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (loader.screen.details.getTypes() != null
						&& loader.screen.details.getTypes().size() > 0) {
					// Only the first type is shown as the category; a null or empty list leaves
					// the view's existing text.
					CharSequence category = (CharSequence) loader.screen.details.getTypes().get(0);
					loader.screen.typeText.setText(category);
				}

				rating = loader.screen.details.getRating();
				int width = 480;
				int height = 250;

				int zoom = 16;

				double density = 1;
				// With density fixed at 1, ceil gives 1 and min(2, 1) keeps scale at 1.
				int scale = (int) Math.min(2, Math.ceil(density));
				// Locale.US keeps the decimal point a dot in the %f values, each printed with six
				// decimals, so "12.97" becomes 12.970000. A null or non-numeric coordinate throws,
				// which skips both the map and the rating.
				String staticMapUrl = String
						.format(Locale.US,
								"https://maps.googleapis.com/maps/api/staticmap?center=%f,%f"
										+ "&zoom="
										+ zoom
										+ "&size=" + width + "x" + height
										+ "&maptype=" + "roadmap" + "&scale="
										+ scale
										+ "&markers=color:red|size:big|%f,%f"
										+ "&sensor=false",
								Float.valueOf(loader.screen.details.getLat()
										.trim()), Float
										.valueOf(loader.screen.details
												.getLng().trim()), Float
										.valueOf(loader.screen.details
												.getLat().trim()), Float
										.valueOf(loader.screen.details
												.getLng().trim()));
				loader.screen.mapImage.loadImage(staticMapUrl, null,
						loader.screen.getResources().getDrawable(
								R.drawable.nophotos));

				try {
					// A null or non-numeric rating throws here, and the bar is then hidden instead
					// of showing zero stars.
					Float rate = Float.parseFloat(rating);
					loader.screen.ratingBar.setRating(rate);
				} catch (Exception e) {
					loader.screen.ratingBar.setVisibility(View.GONE);
					Log.d(this.getClass().getName(), "error at rating"
							+ e.toString());

				}

			} else {

				// The alert can only be left through OK, whose listener dismisses it and finishes
				// the screen.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						loader.screen);
				builder.setMessage(
						"Problem in getting data from server. Try again later!")
						.setTitle("Alert!").setCancelable(false)
						.setPositiveButton("OK", new GoogleBusinessAlertListener(this));

				loader.screen.alertDialog = builder.create();
				loader.screen.alertDialog.setCancelable(false);
				loader.screen.alertDialog.show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
