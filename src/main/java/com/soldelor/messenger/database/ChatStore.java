package com.soldelor.messenger.database;

import android.content.ContentValues;
import android.content.Context;

/**
 * The chat database under the name the app uses. Tables and queries are those of
 * ChatDatabaseHelper; only what it lacks is here.
 */
public class ChatStore extends ChatDatabaseHelper {

	public ChatStore(Context context) {
		super(context);
	}

	/**
	 * Stores the conversation id of the message with the given server message id.
	 */
	public void updateMessageChattingTo(String msgId, String chattingTo) {
		try {
			ContentValues values = new ContentValues();
			values.put("chattingTo", chattingTo);
			getWritableDatabase().update("Messages", values, "msgId = ?", new String[] { msgId });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
