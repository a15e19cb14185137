/*
 * Sends the trimmed input text as a type 2-1 P2P message and ignores text that is empty after
 * trimming. The text is read and trimmed again for the send call.
 */
package co.soldelor.android;

import android.view.View;

class SendMessageListener implements  View.OnClickListener {
	final ChatListFragment1 fragment;

	SendMessageListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final String message = fragment.messageInput.getText().toString().trim();
		if (message == null || message.length() <= 0) {
			return;
		}
		fragment.sendMessage(fragment.messageInput.getText().toString().trim(), "2-1", "P2P", "chatp2pt");
	}
}
