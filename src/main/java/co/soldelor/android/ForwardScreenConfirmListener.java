/*
 * Confirm handler for a dialog. It opens the chat screen for the row the forward screen's cursor
 * points at, copying the business profile JSON and several cursor columns into the intent. It then
 * refreshes a chat screen that is already running and closes the forward screen.
 */
package co.soldelor.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

class ForwardScreenConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ForwardScreen screen;
    /**
     * The cursor is shared with the forward screen and read only at click time, so it must already
     * sit on the chosen row when the button is pressed.
     */
    private final Cursor cursor;

	ForwardScreenConfirmListener(ForwardScreen screen, Cursor cur) {
		this.screen = screen;
		this.cursor = cur;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	

		Intent intent = new Intent(screen, ChatListFragment1.class);

		// Values are read from the cursor's columns by position
		intent.putExtra("bizProfile", screen.bizProfileJson);
		// Concatenating with "" turns a null column value into the string "null" rather than a
		// null extra; the other columns are passed exactly as returned.
		intent.putExtra("bizOwnerId", ""+cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));

		intent.putExtra("bid", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(14))));
		intent.putExtra("bName", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16))));
		intent.putExtra("endUserName", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12))));
		intent.putExtra("sType", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(17))));
		intent.putExtra("fileId", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(10))));
		intent.putExtra("bizPic", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(18))));
		intent.putExtra("adminId", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(19))));

		intent.putExtra("endUserId", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(6))));
		intent.putExtra("cId", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));
		intent.putExtra("mInfo", cursor.getString(cursor.getColumnIndex(cursor.getColumnName(20))));

		screen.startActivity(intent);
		// When a chat screen instance is already held statically, its current conversation is
		// reloaded. finish() then drops the forward screen.
		if (ChatListFragment1.instance != null)
			ChatListFragment1.instance.loadConversation(ChatListFragment1.instance.chatId);
		screen.finish();
	}

}
