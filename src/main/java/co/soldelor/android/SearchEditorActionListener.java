/*
 * Starts a search from the keyboard: on a search action, an Enter key or a null event, it hides
 * the keyboard, runs the search and consumes the action.
 */
package co.soldelor.android;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchScreen screen;

    SearchEditorActionListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The null check comes before getKeyCode, so a null event never reaches that call.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            AppUtils.hideKeyboard(screen.getCurrentFocus());
            screen.performSearch();
            return true;
        }
        return false;
    }
}
