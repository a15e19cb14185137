/*
 * On click, records a location-change event in analytics and then asks the search screen to pick a
 * new location.
 */
package co.soldelor.android;

import android.view.View;

class SearchLocationClickListener implements View.OnClickListener {
    final SearchScreen screen;

    SearchLocationClickListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        screen.analytics.sendEvent("SearchScreen",
                "location_button_pressed", "LocationChanged", null, null);

        screen.pickLocation();

    }
}
