/*
 * Runs the search when a network is available; otherwise it shows the check-internet string in a
 * long toast.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class SearchScreenButtonClickListener implements View.OnClickListener {
    final SearchScreen screen;

    SearchScreenButtonClickListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        if (AppUtils.isNetworkAvailable())
            screen.performSearch();
        else
            Toast.makeText(screen, R.string.check_internet_string, Toast.LENGTH_LONG).show();
    }
}
