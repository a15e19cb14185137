/*
 * Clears the search screen's filter text when the attached view is clicked.
 */
package co.soldelor.android;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final SearchScreen screen;

    ClearSearchClickListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.filterEditText.setText("");
    }
}
