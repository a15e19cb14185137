package co.soldelor.android;

import android.widget.CheckBox;

// The same row toggle for ConversationListFragment's delete-chat dialog.
class CheckBoxLayoutClickListener extends CheckBoxClickListener {

	CheckBoxLayoutClickListener(ConversationListFragment fragment, CheckBox checkBox) {
		super(null, checkBox);
	}
}
