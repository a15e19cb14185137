/*
 * Opens SearchScreen from the main activity after logging the search button press under the nearby
 * screen's analytics name; the activity serves as both tracker holder and launch context.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

/**
 * Listener for search in main screen.
 */
class SearchButtonClickListener implements View.OnClickListener {
    final MainActivity owner;

    SearchButtonClickListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.analyticsTracker.trackEvent("NearByScreen",
                "search_button_pressed", "SearchScreen", null, null);
        Intent intent = new Intent(owner, SearchScreen.class);
        owner.startActivity(intent);
    }

}
