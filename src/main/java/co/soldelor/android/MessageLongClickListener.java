/*
 * Long-press handler that opens the message menu only for type 2-1 rows, looked up by position in
 * the screen's conversation list. It returns true, so every long press is consumed whether or not
 * a menu appears.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AdapterView;

import com.soldelor.messenger.pojo.ConversationItem;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
	final ChatListFragment1 fragment;

	MessageLongClickListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if ("2-1".equals(((ConversationItem) fragment.conversation.get(position)).getMsgType())) {
			fragment.showMessageMenu(view, false, position);
		}
		return true;
	}
}
