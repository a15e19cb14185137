/*
 * Keeps the search screen's clear icon in step with the field; only afterTextChanged acts, reading
 * the field's final length once each edit is done.
 */
package co.soldelor.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon only while the search field holds text.
 */
class FilterWatcher implements TextWatcher {

    private final SearchScreen screen;

    FilterWatcher(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space in the layout; for example, deleting the last character
        // gives length 0 and hides the icon.
        screen.cancelIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
