/*
 * Each edit re-reads the whole current text of the watched input and sets the fragment's send
 * button from it; the before and on-change callbacks do nothing.
 */
package co.soldelor.android;

import android.text.Editable;
import android.text.TextWatcher;

// Enables the send button only while the message input holds text.
class MessageTextWatcher implements TextWatcher {
	final ChatListFragment1 fragment;

	MessageTextWatcher(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// trim() means whitespace-only text such as "  " has length 0, so the button stays
		// disabled.
		fragment.sendButton.setEnabled(s.toString().trim().length() > 0);
	}
}
