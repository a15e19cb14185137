/*
 * Dismisses the given help dialog on click; the held search screen is not used by the click.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class SearchHelpCloseListener implements View.OnClickListener {
    final SearchScreen screen;
    private final Dialog dialog;

    SearchHelpCloseListener(SearchScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
