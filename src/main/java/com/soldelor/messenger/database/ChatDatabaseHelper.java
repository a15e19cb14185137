package com.soldelor.messenger.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import co.soldelor.android.ApplicationLoader;

import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.queue.MessageQueue;
import com.soldelor.messenger.pojo.Chat;
import com.soldelor.messenger.pojo.Media;
import com.soldelor.messenger.pojo.MyMessage;
import com.soldelor.messenger.pojo.Representative;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class ChatDatabaseHelper extends SQLiteOpenHelper {

	private static ChatDatabaseHelper instance = null;
	private SharedPreferences preferences;

	/**
	 * The helper keeps the application context, so the shared instance does not hold on to
	 * whichever Activity first asked for it.
	 */
	public static ChatDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ChatDatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	public ChatDatabaseHelper(Context context) {
		// Schema version 3 must agree with the branches in onUpgrade.
		super(context, "chat_android.db", null, 3);
	}

	/**
	 * Drops all four tables and rebuilds them through onCreate. If any statement throws, the
	 * remaining steps are skipped and the exception is only printed.
	 */
	public void resetDatabase() {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.execSQL("DROP TABLE Messages;");
			db.execSQL("DROP TABLE recentChat;");
			db.execSQL("DROP TABLE media;");
			db.execSQL("DROP TABLE notification;");

			onCreate(db);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		preferences= ApplicationLoader.appContext.getSharedPreferences("heyBizpref", android.content.Context.MODE_PRIVATE);
		// msgId and lmi are UNIQUE, so a second insert with either id already present fails.
		// chattingTo holds the chat id used by deleteMessagesByChat.
		db.execSQL("CREATE TABLE Messages (_id INTEGER PRIMARY KEY " +
				"AUTOINCREMENT,tstamp LONG,srcId LONG,destId LONG,msg TEXT,msgType INT,status INT,msgId TEXT UNIQUE," +
				"chattingTo TEXT,lmi TEXT UNIQUE,bizOwnerId TEXT,minfo TEXT,stype TEXT,needToShow TEXT);");

		// cid is UNIQUE NOT NULL, which keeps saveRecentChat's one row per chat. count defaults to
		// -1 when an insert leaves it unset.
		db.execSQL("CREATE TABLE recentChat (_id INTEGER PRIMARY KEY AUTOINCREMENT ,cid TEXT UNIQUE NOT NULL," +
				"lastMsgId TEXT,lastMsg TEXT,count integer DEFAULT -1,endUserId TEXT,tstamp LONG,status " +
				" integer ,lmi TEXT ,baseUrl TEXT ,endUserName TEXT ,endUserPic TEXT ,msgType TEXT,bizId TEXT,owerId TEXT,bizName TEXT," +
				"direction TEXT,bizPic TEXT,adminId TEXT,isBlocked TEXT);");

		db.execSQL("CREATE UNIQUE INDEX cid ON recentChat(cid ASC)");

		// The media table has no primary key, and the readers below fetch its columns by position:
		// 0 mimeType, 3 fileExtension, 4 mBUrl, 5 fileId, 6 size, 7 localPath, 8 status, 9
		// duration, 11 caption. Inserting or reordering columns here shifts every one of those
		// reads.
		db.execSQL("CREATE TABLE media (mimeType TEXT,msgId TEXT,localMsgId TEXT,fileExtension TEXT,mBUrl TEXT,fileId TEXT,size TEXT," +
				"localPath TEXT,status INTEGER,duration TEXT, cid TEXT,caption TEXT);");

		// notificationInfo holds the chat's mInfo, which getLastNotifiedMsgId compares against
		// '3'.
		db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY AUTOINCREMENT ,cid TEXT,msgId TEXT,lastMsg TEXT," +
				"endUserId TEXT,tstamp LONG,status  integer ,lmi TEXT ,baseUrl TEXT ,endUserName TEXT ,endUserPic TEXT ,msgType TEXT,bizId TEXT,bizName TEXT," +
				"direction TEXT,bizPic TEXT,notificationInfo TEXT);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("ChatDBHelper", "onUpgrade() from " + oldVersion + " to " + newVersion);
		if(oldVersion==1&&newVersion==2){
			String alterTableMsg = "ALTER TABLE Messages ADD COLUMN minfo TEXT";
			db.execSQL(alterTableMsg);
			String alterTableMsgType = "ALTER TABLE Messages ADD COLUMN stype TEXT";
			db.execSQL(alterTableMsgType);
			String alterNotificationMsgType = "ALTER TABLE notification ADD COLUMN notificationInfo TEXT";
			db.execSQL(alterNotificationMsgType);
		}

		if(oldVersion==2&&newVersion==3){
			String alterMessages = "ALTER TABLE Messages ADD COLUMN needToShow TEXT";
			db.execSQL(alterMessages);
		}

		if(oldVersion==1&&newVersion==3){
			String alterTableMsg = "ALTER TABLE Messages ADD COLUMN minfo TEXT";
			db.execSQL(alterTableMsg);
			String alterTableMsgType = "ALTER TABLE Messages ADD COLUMN stype TEXT";
			db.execSQL(alterTableMsgType);
			String alterNotificationMsgType = "ALTER TABLE notification ADD COLUMN notificationInfo TEXT";
			db.execSQL(alterNotificationMsgType);
			String alterMessages = "ALTER TABLE Messages ADD COLUMN needToShow TEXT";
			db.execSQL(alterMessages);
		}

	}

	/**
	 * Newest 900 notifications first. Returns null if the query fails. The caller owns the cursor.
	 */
	public Cursor getNotificationCursor() {
		SQLiteDatabase db = null;
		Cursor cursor =null;
		String[] columns = new String[] { "_id", "cid", "msgId","lastMsg", "endUserId", "tstamp", "status", "lmi", "endUserPic", "baseUrl", "endUserName", "msgType", "bizId", "bizName","direction", "bizPic","notificationInfo" };
		try {
			db = getReadableDatabase();
			cursor = db.query("notification", columns, null, null, null,null, "tstamp DESC", "900");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cursor;
	}
	/**
	 * mediaUrl is matched against fileId, the column saveMedia fills from getmUrl.
	 */
	public void updateMediaLocalPath(String msgId, String mediaUrl, String mediaPath) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			String sql = "update media set localPath = ? where msgId = ? and fileId = ?";
			db.execSQL(sql, new Object[] { mediaPath, msgId, mediaUrl });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The argument is matched against msgId, not cid. A null argument becomes the text "null" in
	 * the query.
	 */
	public int countNotificationsByMsgId(String chatId) {
		String query = "select count(*) from notification where msgId=?";
		int cnt=0;
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(chatId) });
			if (cursor.moveToFirst()) {
				cnt= cursor.getInt(0);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cnt;
	}
	/**
	 * Newest 200 chats first. Returns null if the query fails.
	 */
	public Cursor getRecentChatCursor() {
		SQLiteDatabase db = null;
		Cursor cursor=null;
		String[] columns = new String[] {  "_id", "cid", "lastMsgId","owerId",  "lastMsg", "count", "endUserId", "tstamp", "status", "lmi", "endUserPic", "baseUrl", "endUserName", "msgType", "bizId","owerId"
				, "bizName","direction", "bizPic" ,"adminId","isBlocked"};

		try {
			db = getReadableDatabase();
			cursor = db.query("recentChat", columns, null, null, null, null,"tstamp DESC", "200");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * Deletes one msgId at a time. The logged number is only the row count of the last delete.
	 */
	public void deleteNotifications(String[] msgIds){
		SQLiteDatabase db =null;
		try {
			db =  getWritableDatabase();
			int deletedId=0;

			for (int i = 0; i < msgIds.length; i++) {
				Log.d(getClass().getName(),"msgId============== "+msgIds[i]);
				deletedId=db.delete("notification", "msgId = ?", new String[] { msgIds[i] });
			}
			Log.d(getClass().getName(),"deletedId============>>>  " +deletedId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * For any type other than "2-1", getMel() must hold at least one item, otherwise get(0)
	 * throws. Nothing here catches that, so no row is inserted.
	 */
	public void insertNotification(Chat chatObject) {
		String json = GsonHolder.getGson().toJson(chatObject);
		if (AppConfig.debug)
			Log.d(getClass().getName(), "json while addding in notification ==  " + json);

		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("cid", chatObject.getcId());
		values.put("tstamp", chatObject.getSon());
		values.put("lastMsg", chatObject.getT());
		values.put("msgId", chatObject.getId());
		values.put("endUserName", chatObject.getS().getN());
		values.put("endUserId", chatObject.getS().getId());
		values.put("endUserPic",chatObject.getS().getUimg());
		values.put("baseUrl",chatObject.getS().getmBUrl());
		values.put("bizName", chatObject.getBiz().getN());
		values.put("direction", chatObject.getsType());
		values.put("bizId", chatObject.getBiz().getbId());

		if ("2-1".equals(chatObject.getTy()))
			values.put("msgType", "1");
		else if ("image".equalsIgnoreCase(chatObject.getMel().get(0).getTy()))
			values.put("msgType", "2");
		else if (!"image".equalsIgnoreCase(chatObject.getMel().get(0).getTy()))
			values.put("msgType", "3");

		values.put("bizPic", chatObject.getBiz().getBimg());

		// For deal chats the serialized deal is stored in cid
		if("12".equals(chatObject.getmInfo())||
				"14".equals(chatObject.getmInfo())||
				"13".equals(chatObject.getmInfo())||
				"15".equals(chatObject.getmInfo())) {

			// For these mInfo values cid no longer holds a chat id, so lookups by cid on
			// notification rows will not match them.
			values.put("cid", GsonHolder.getGson().toJson(chatObject.getDeal()));
		}

		values.put("notificationInfo", chatObject.getmInfo());
		db.insert("notification", null, values);
	}
	/**
	 * Upserts the single recentChat row for the chat's cid: an existing row is updated, otherwise
	 * a new row is inserted. rs "1" overrides the status argument: it stores -1 when another user
	 * sent the message and 2 when the current user did.
	 */
	public void saveRecentChat(Chat chat, String status) {
		String json =GsonHolder.getGson().toJson(chat);
		if (AppConfig.debug)
			Log.d(getClass().getName(), "json while addding in recent chat conversation==  " + json);

		SQLiteDatabase db = getWritableDatabase();

		// count(*) always yields one row, and cid is unique, so cnt ends up 0 or 1.
		String query = "Select count (*),tstamp  from recentChat where cid = ?";
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(chat.getcId()) });
		int cnt = 0;
		String timeStamp = "";
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int i = 0;
				cnt = cursor.getInt(i);
				timeStamp = cursor.getString(i + 1);
			}
			cursor.close();
		}
		// The unread count grows only when status is "-1", the sender is not the current user and
		// rs is not "1". For example, a previous count of 3 becomes 4, or stays 3 when rs is "1".
		if (cnt > 0) {
			int prevCount =getUnreadCount(chat.getcId());
			ContentValues values = new ContentValues();
			if(status!=null&&"-1".equals(status)){
				if(!ApplicationLoader.getCurrentUserId().equals(chat.getS().getId())){
					if(chat.getRs() != null && "1".equals(chat.getRs())) {
						values.put("count", prevCount);
					}else{
						values.put("count", prevCount + 1);
					}
				}
			}

			values.put("lmi", chat.getCmi());
			
			if (chat.getBiz() != null)
				values.put("bizName", chat.getBiz().getN());

			if(chat.getRs() != null && "1".equals(chat.getRs())) {
				if(!ApplicationLoader.getCurrentUserId().equals(chat.getS().getId())){
					values.put("status", -1);
				}else{
					values.put("status", 2);
				}
			}else   if (status != null && "-1".equals(status)) {
				values.put("status", -1);
			} else if (status != null && "0".equals(status)) {
				values.put("status", 0);
			} else if (status != null && "1".equals(status)) {
				values.put("status", 1);
			} else if (status != null && "2".equals(status)) {
				values.put("status", 2);
			}



			// The isBlocked column holds the chat's mInfo value, not a boolean.
			values.put("isBlocked",chat.getmInfo());

			values.put("lastMsgId", chat.getId());
			values.put("lastMsg",chat.getT());

			// The peer shown in the list is the receiver when the current user sent the message,
			// and the sender otherwise. On update, an existing picture is kept when the receiver
			// has none.
			if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(chat.getS().getId())) {
				values.put("endUserName", chat.getR().getN());
				if(chat.getR().getUimg() != null) {
					values.put("endUserPic", chat.getR().getUimg());
				}
				values.put("endUserId", chat.getR().getId());
				values.put("adminId", chat.getR().getId());
			} else {
				values.put("endUserName", chat.getS().getN());
				values.put("endUserPic", chat.getS().getUimg());
				values.put("baseUrl", chat.getS().getmBUrl());
				values.put("endUserId", chat.getS().getId());
				values.put("adminId", chat.getS().getId());
			}


			values.put("tstamp", chat.getSon());
			values.put("owerId", chat.getoId());
			if (chat.getBiz() != null)
				values.put("bizId", chat.getBiz().getbId());
			// Maps the chat type to the stored msgType: "2-1" to 1, "2-7" to 5, "2-8" to 6, "2-10"
			// through "2-13" to 7 through 10. Otherwise an image as the first media item gives 2,
			// and any other media item gives 3.
			if ("2-1".equals(chat.getTy()))
				values.put("msgType", "1");
			else if ("2-7".equals(chat.getTy()))
				values.put("msgType", "5");
			else if ("2-8".equals(chat.getTy()))
				values.put("msgType", "6");
			else if ("2-10".equals(chat.getTy()))
				values.put("msgType", "7");
			else if ("2-11".equals(chat.getTy()))
				values.put("msgType", "8");
			else if ("2-12".equals(chat.getTy()))
				values.put("msgType", "9");
			else if ("2-13".equals(chat.getTy()))
				values.put("msgType", "10");
			else if (chat.getMel()!= null && "image".equalsIgnoreCase(chat.getMel().get(0).getTy()))
				values.put("msgType", "2");
			else if (chat.getMel()!= null && !"image".equalsIgnoreCase(chat.getMel().get(0).getTy()))
				values.put("msgType", "3");

			values.put("cid", chat.getcId());
			if (chat.getBiz() != null)
				values.put("bizPic", chat.getBiz().getBimg());

			getWritableDatabase().update("recentChat", values, "cid = ?",
					new String[] { chat.getcId() });
		} else {
			ContentValues values = new ContentValues();
			values.put("cid", chat.getcId());
			values.put("tstamp", chat.getSon());
			values.put("lastMsg", chat.getT());
			values.put("lastMsgId", chat.getId());
			values.put("lmi", chat.getCmi());
			
			if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(chat.getS().getId())) {
				values.put("endUserName", chat.getR().getN());
				values.put("endUserId", chat.getR().getId());
				values.put("endUserPic", chat.getR().getUimg());
				values.put("baseUrl", chat.getR().getmBUrl());
				values.put("adminId", chat.getR().getId());
			} else {
				values.put("endUserName", chat.getS().getN());
				values.put("endUserId", chat.getS().getId());
				values.put("endUserPic", chat.getS().getUimg());
				values.put("baseUrl", chat.getS().getmBUrl());
				values.put("adminId", chat.getS().getId());
			}
			values.put("bizName", chat.getBiz().getN());
			values.put("direction", chat.getsType());
			values.put("owerId", chat.getoId());
			values.put("bizId", chat.getBiz().getbId());

			if ("2-1".equals(chat.getTy()))
				values.put("msgType", "1");
			else if ("2-7".equals(chat.getTy()))
				values.put("msgType", "5");
			else if ("2-8".equals(chat.getTy()))
				values.put("msgType", "6");
			else if ("2-10".equals(chat.getTy()))
				values.put("msgType", "7");
			else if ("2-11".equals(chat.getTy()))
				values.put("msgType", "8");
			else if ("2-12".equals(chat.getTy()))
				values.put("msgType", "9");
			else if ("2-13".equals(chat.getTy()))
				values.put("msgType", "10");
			else if (chat.getMel()!= null && "image".equalsIgnoreCase(chat.getMel().get(0).getTy()))
				values.put("msgType", "2");
			else if (chat.getMel()!= null && !"image".equalsIgnoreCase(chat.getMel().get(0).getTy()))
				values.put("msgType", "3");
			values.put("bizPic", chat.getBiz().getBimg());

			if(chat.getRs() != null && "1".equals(chat.getRs())) {
				if(!ApplicationLoader.getCurrentUserId().equals(chat.getS().getId())){
					values.put("status", -1);
				}else{
					values.put("status", 2);
				}
			}else	if (status != null && "-1".equals(status)) {
				values.put("status", -1);
			} else if (status != null && "0".equals(status)) {
				values.put("status", 0);
			} else if (status != null && "1".equals(status)) {
				values.put("status", 1);
			} else if (status != null && "2".equals(status)) {
				values.put("status", 2);
			}

			// On insert the unread count is set only when rs is not "1". Otherwise the column
			// default of -1 applies. It starts at 0 when status is "1" or the current user sent
			// the message.
			if(chat.getRs() == null || !"1".equals(chat.getRs())) {
				if ((status != null && "1".equals(status))|| ApplicationLoader.getCurrentUserId().equals(chat.getS().getId())){
					values.put("count", 0);
				} else {
					// A new conversation from another user starts with one unread message
					values.put("count", 1);
				}
			}
			values.put("isBlocked",chat.getmInfo());
			db.insert("recentChat", null, values);
		}

	}

	public void clearUnreadCount(String cid) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("count", 0);
			db.update("recentChat", values, "cid = ?", new String[] { cid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The count is read as text and parsed. A missing row, a NULL count or a parse failure all
	 * give 0. A row inserted with the column default of -1 gives -1, so a later incoming message
	 * stores -1 + 1 = 0.
	 */
	public int getUnreadCount(String cid) {
		SQLiteDatabase db = null;
		int cnt = 0;
		Cursor cursor = null;
		try {
			db = getWritableDatabase();

			cursor = db.rawQuery("Select count from recentChat where cid= ?", new String[] { cid });

			if (cursor.moveToNext()) {
				cnt = Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return cnt;
	}
	/**
	 * Picks the newest msgId, by tstamp, across stored messages and notifications, skipping rows
	 * whose minfo or notificationInfo is '3'. It returns null when none exist. UNION also drops
	 * duplicate (msgId, tstamp, status) rows.
	 */
	public String getLastNotifiedMsgId() {
		String msgId=null;
		try {
			SQLiteDatabase db = getReadableDatabase();

			StringBuilder sb=new StringBuilder();
			sb.append("select msgId from")
					.append(" (select msgId,tstamp,minfo as status from Messages")
					.append(" union select msgId,tstamp,notificationInfo as status from notification)")
					.append(" as A where (A.status is NULL or A.status<>'3')")
					.append(" and msgId is not Null order by A.tstamp desc limit 1");

			Cursor cursor = db.rawQuery(sb.toString(), null);
			while (cursor.moveToNext()) {
				String messageId = cursor.getString(0);
				msgId=messageId;
			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgId;

	}
	public void deleteRecentChat(String cid) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("recentChat", "cid = ?", new String[] { cid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public void deleteMessagesByChat(String cid) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("Messages", "chattingTo = ?", new String[] { cid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateRecentChatAdminId(String cid, String adminId) {
		SQLiteDatabase db = null;
		try {
			db = getReadableDatabase();
			ContentValues values = new ContentValues();
			values.put("adminId", adminId);
			db.update("recentChat", values, "cid = ?", new String[] { cid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * With no row for cid, the returned Representative has no name or user id set.
	 */
	public Representative getRepresentative(String cid) {
		SQLiteDatabase db = null;
		Representative representative = new Representative();
		try {
			db = getReadableDatabase();

			Cursor cursor = db.rawQuery("select adminId,endUserName from recentChat where cid = ?",
					new String[] { String.valueOf(cid) });
			while (cursor.moveToNext()) {
				String adminId = cursor.getString(0);
				String name = cursor.getString(1);
				representative.setfName(name);
				representative.setUserId(adminId);
			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return representative;
	}




	/**
	 * Chats whose count is still the default -1 are not counted as unread.
	 */
	public int getUnreadChatCount() {
		int count = 0;
		Cursor c = null;
		try {
			try {
				SQLiteDatabase db = getReadableDatabase();
				c = db.rawQuery("select count(*) from recentChat where count > 0", null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			c.moveToFirst();
			if (c.getCount() > 0 && c.getColumnCount() > 0) {
				count = c.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (c != null)
			c.close();

		return count;
	}

	/**
	 * Counts the rows in the cursor, so it gives 0 when nothing matches or the query fails.
	 */
	public int getNotificationCount(String msgId) {
		String query = "select * from notification where msgId=?";

		int cnt = 0;
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(msgId) });
			cursor.moveToFirst();
			cnt = cursor.getCount();
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cnt;
	}
	/**
	 * Returns null if the query fails. The caller owns the cursor.
	 */
	public Cursor getNotificationsByMsgId(String msgId) {
		String selectQuery = "select * from notification where msgId=?";
		Cursor cursor=null;

		try {
			SQLiteDatabase db = getReadableDatabase();
			cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(msgId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}
	/**
	 * With no matching row, the first read throws inside the do-while loop. The exception is
	 * caught, so the result is an empty list.
	 */
	public List<Media> getMediaByLocalMsgId(String localMsgId) {
		SQLiteDatabase db = null;
		List<Media> mediaList = new ArrayList<Media>();

		String selectQuery = "SELECT  * FROM media WHERE localMsgId=?";

		Cursor cursor = null;
		try {
			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(localMsgId) });
			cursor.moveToFirst();
			do {
				Media media = new Media();
				media.setTy(cursor.getString(0));
				media.setlPath(cursor.getString(7));
				media.setmBUrl(cursor.getString(4));
				media.setmUrl(cursor.getString(5));
				media.setFe(cursor.getString(3));
				media.setS(cursor.getString(6));
				media.setStatus(cursor.getInt(8));
				media.setD(cursor.getString(9));
				media.setCaption(cursor.getString(11));
				mediaList.add(media);
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return mediaList;
	}

	/**
	 * Reads columns by position like getMediaByLocalMsgId. No match likewise ends with an empty
	 * list.
	 */
	public List<Media> getMediaByMsgId(String msgId) {
		SQLiteDatabase db = null;
		List<Media> mediaList = new ArrayList<Media>();

		String selectQuery = "SELECT  * FROM media WHERE msgId=?";

		Cursor cursor = null;
		try {
			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(msgId) });
			cursor.moveToFirst();
			do {
				Media media = new Media();
				media.setTy(cursor.getString(0));
				media.setlPath(cursor.getString(7));
				media.setmBUrl(cursor.getString(4));
				media.setmUrl(cursor.getString(5));
				media.setFe(cursor.getString(3));
				media.setS(cursor.getString(6));
				media.setStatus(cursor.getInt(8));
				media.setD(cursor.getString(9));
				media.setCaption(cursor.getString(11));
				mediaList.add(media);
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return mediaList;
	}

	/**
	 * Returns the number of media rows for the local message id, and 0 on failure.
	 */
	public int countMediaByLocalMsgId(String localMsgId) {
		SQLiteDatabase db = null;
		int cnt = 0;
		try {
			db = getWritableDatabase();
			String query = "select localMsgId from media where localMsgId = ?";
			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(localMsgId) });

			if (cursor.getCount() != 0) {
				cnt = cursor.getCount();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cnt;
	}

	/**
	 * With no rows for the local message id, one row per media item is inserted with status 0.
	 * Otherwise the existing rows for that id are updated in place.
	 */
	public void saveMedia(Chat chat) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			if (countMediaByLocalMsgId(chat.getCmi()) < 1) {
				for (int i = 0; i < chat.getMel().size(); i++) {
					ContentValues values = new ContentValues();
					values.put("mBUrl", chat.getMel().get(i).getmBUrl());
					values.put("size",chat.getMel().get(i).getS());
					values.put("msgId", chat.getId());
					values.put("localMsgId", chat.getCmi());
					values.put("fileExtension", chat.getMel().get(i).getFe());
					values.put("fileId", chat.getMel().get(i).getmUrl());
					values.put("cid", chat.getcId());
					values.put("size", chat.getMel().get(i).getS());
					values.put("mimeType", chat.getMel().get(i).getTy());
					values.put("status", 0);
					values.put("duration", chat.getMel().get(i).getD());
					// Captions pair with media items by index. A missing index stores an empty
					// caption. With no caption list at all, the caption stays NULL.
					if (chat.getCpn() != null&& chat.getCpn().size()>0) {

						try {
							values.put("caption", chat.getCpn().get(i));
						}catch (Exception e){
							values.put("caption", "");
						}
					}

					db.insert("media", null, values);
				}
			} else {
				for (int i = 0; i < chat.getMel().size(); i++) {
					ContentValues values = new ContentValues();
					values.put("mBUrl", chat.getMel().get(i).getmBUrl());
					values.put("fileExtension", chat.getMel().get(i).getFe());
					values.put("msgId", chat.getId());
					values.put("fileId", chat.getMel().get(i).getmUrl());
					values.put("size", chat.getMel().get(i).getS());
					values.put("status", 0);
					values.put("duration", chat.getMel().get(i).getD());
					values.put("cid", chat.getcId());
					db.update("media", values, "rowid = (select rowid from media where localMsgId = ? order by rowid limit 1 offset ?)",
							new String[] { chat.getCmi(), String.valueOf(i) });
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateRecentChatStatusByLastMsgId(String lastMsgId, String status){
		try {
			ContentValues values = new ContentValues();
			values.put("status", status);

			getWritableDatabase().update("recentChat", values, "lastMsgId = ?", new String[]{lastMsgId});
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteMediaByChat(String cid) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("media", "cid = ?", new String[] { cid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds every stored "2-1" message with status 0 to the shared MessageQueue. A message is
	 * skipped when the queue already contains an equal one or its lmi is already in the id set.
	 * Session fields come from the "heyBizpref" preferences.
	 */
	public Queue<MyMessage> getPendingMessages() {

		preferences= ApplicationLoader.appContext.getSharedPreferences("heyBizpref", android.content.Context.MODE_PRIVATE);
		SQLiteDatabase db = null;
		MessageQueue.getInstance();
		Queue<MyMessage> queue= MessageQueue.getMessages();
		Set<String> set=MessageQueue.getMessageIds();

		String[] columns = new String[] { "_id", "tstamp", "srcId", "destId",
				"msg", "msgType", "status", "msgId", "chattingTo", "lmi","stype" };
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.query("Messages", columns, "status='0' ", null, null,	null, null);
			while (cursor.moveToNext()) {
				MyMessage myMsg = new MyMessage();
				String msg = cursor.getString(4);
				String cid = cursor.getString(8);
				String rId = cursor.getString(3);
				String msgType = cursor.getString(5);
				String lmi = cursor.getString(9);
				String stype= cursor.getString(10);

				if ("2-1".equals(msgType)) {
					myMsg.setMessage(msg);
					myMsg.setcId(cid);
					myMsg.setrId(rId);
					myMsg.setCmi(lmi);
					myMsg.setMsgType(msgType);
					myMsg.setToken(preferences.getString("token", null));
					myMsg.setDeviceId(preferences.getString("deviceId", null));
					myMsg.setsType(stype);
					myMsg.setsId(preferences.getString("userId", null));
					myMsg.setCmType("chatp2pt");
					myMsg.setcType("chatp2p");
					// bId is the part of cid before the first underscore, so "abc_123" gives
					// "abc".
					myMsg.setbId(cid.split("_")[0]);

					if(!queue.contains(myMsg)){
						if(!set.contains(lmi)){
							set.add(lmi);
							queue.add(myMsg);
						}

					}else{
						Log.d(getClass().getName(),"object already exists");
					}

					Log.d(getClass().getName(),"message======== "+msg+" queue size=== "+queue.size());

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return queue;
	}

	public void deleteMediaByMsgId(String msgId) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("media", "msgId = ?", new String[] { msgId });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the number of rows updated, which is 0 when nothing matches or the update throws.
	 */
	public long updateMessageStatusByMsgId(String msgId, int status) {
		SQLiteDatabase db = null;
		long code = 0;
		try {
			db = getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("status", status);
			code = db.update("Messages", values, "msgId = ?", new String[] { msgId });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Returns the number of rows updated, not a message id. It is 0 when nothing matches or the
	 * update throws.
	 */
	public long updateMessageStatusByLmi(String lmi, int status) {
		SQLiteDatabase db = null;
		long msgId = 0;
		try {
			db = getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("status", status);
			msgId = db.update("Messages", values, "lmi = ?", new String[] { lmi });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgId;
	}

}
