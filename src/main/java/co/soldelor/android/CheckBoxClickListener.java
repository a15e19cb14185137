package co.soldelor.android;

import android.view.View;
import android.widget.CheckBox;

// A tap anywhere on the "don't ask again" row of the delete-chat dialog toggles its checkbox.
class CheckBoxClickListener implements View.OnClickListener {
	final CheckBox checkBox;

	CheckBoxClickListener(ChatConversationScreen screen, CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.setChecked(!checkBox.isChecked());
	}
}
