package co.soldelor.android;

import android.view.View;

/**
 * Holds the screen so that clicks can be forwarded to HomeDealScreen.checkLocationSettings.
 */
class HomeDealClickListener implements View.OnClickListener {
    final HomeDealScreen screen;

    HomeDealClickListener(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void onClick(View view) {
        screen.checkLocationSettings();
    }
}
