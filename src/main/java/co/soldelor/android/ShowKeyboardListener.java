/*
 * Tap handler that focuses the message input, makes it focusable in touch mode, and asks the
 * InputMethodManager to show the soft keyboard with SHOW_FORCED.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements View.OnClickListener {
	final ChatListFragment1 fragment;

	ShowKeyboardListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.messageInput.requestFocus();
		fragment.messageInput.setFocusableInTouchMode(true);
		InputMethodManager imm = (InputMethodManager) fragment.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(fragment.messageInput, InputMethodManager.SHOW_FORCED);
	}
}
