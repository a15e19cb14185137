/*
 * Shows the soft keyboard for the owning screen's messageInput when the watched view gains focus,
 * and does nothing when focus is lost. SHOW_FORCED asks the input method to show even without an
 * explicit user request.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusSoftInputListener implements View.OnFocusChangeListener {
    final ChatListFragment1 fragment;

    FocusSoftInputListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) fragment.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fragment.messageInput, InputMethodManager.SHOW_FORCED);
        }
    }
}
