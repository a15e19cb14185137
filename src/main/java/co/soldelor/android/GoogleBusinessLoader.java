package co.soldelor.android;

import com.soldelor.config.AppConfig;
import com.soldelor.places.BizDetailsFetcher;

// Fetches the place details off the UI thread, then updates the screen
class GoogleBusinessLoader implements Runnable {
	final GoogleBusinessScreen screen;

	GoogleBusinessLoader(GoogleBusinessScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {

			String extendedUrl = AppConfig
					.buildPlaceUrl(screen.placeId);
			BizDetailsFetcher.fetchBizDetails(screen, extendedUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The updater is posted even when the fetch throws, so the loading dialog always closes
		// and missing data is handled there.
		screen.runOnUiThread(new GoogleBusinessUpdater(this));

	}

}
