/*
 * Holds one conversation list row and builds it from a database cursor. The static fromCursor
 * reads the cursor's current row by fixed column positions and passes each value to the matching
 * setter. The getters and setters only store and return values and do no checks. Because every
 * field depends on a column position, the query that feeds fromCursor must keep its column order.
 */
package com.soldelor.adapters;

import android.database.Cursor;

public class ConversationRow {

	/**
	 * Title of the row, taken from column 4 of the cursor.
	 */
	private String title;
	private int count;
	private long timeStamp;
	/**
	 * Status as an int, taken from column 8.
	 */
	private int status;
	private String senderName;

	private String bizName;
	/**
	 * Business id, taken from column 16.
	 */
	private String bizId;
	private String bizImage;

	

	private String message;
	private String mediaUrl;
	private String mediaType;
	private String thumb;

	private String date;
	private String time;

	private String leadText;
	private String extra;
	/**
	 * Taken from column 1, the lowest column read; columns 0, 2, 9 and 15 are not read.
	 */
	private String data;
	
	
	
	
	
	
	
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public String getLeadText() {
		return leadText;
	}
	public void setLeadText(String leadText) {
		this.leadText = leadText;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getSenderName() {
		return senderName;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	
	public String getBizName() {
		return bizName;
	}
	public void setBizName(String bizName) {
		this.bizName = bizName;
	}
	public String getBizId() {
		return bizId;
	}
	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
	public String getBizImage() {
		return bizImage;
	}
	public void setBizImage(String bizImage) {
		this.bizImage = bizImage;
	}
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	public String getMediaType() {
		return mediaType;
	}
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}


	/**
	 * Reads the row the cursor is currently on, so the caller must move the cursor to a row first.
	 * Each value is looked up with getColumnIndex(getColumnName(n)). This gives position n itself
	 * unless a column name repeats, in which case another column with that name may be used. The
	 * cursor needs at least 21 columns, because the highest index read is 20.
	 */
	public static ConversationRow fromCursor(Cursor cursor)
	{
		String contName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
		String act_id = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16)));

		// Count, time stamp and status are read as numbers; every other field is read as a string.
		int count=cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(5)));
		long msgTime=cursor.getLong(cursor.getColumnIndex(cursor.getColumnName(7)));
		int msgType = cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(8)));

		String srcName=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(10)));
		String bizpicUrl=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(11)));

		String last_msg=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12)));
		String bizName=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(13)));

		String mediaUrl=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(17)));
		String mediaType=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(18)));
		// Thumb is read from column 14, between the business name in 13 and the business id in 16.
		String thumb=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(14)));
		
		
		String date=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(19)));
		String time=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(20)));
		
		String leadText=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
		String extra=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(6)));
		String data=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));

		// The row is built only after every column has been read, so a failing lookup throws
		// before any object is made.
		ConversationRow conversationRow = new ConversationRow();


		conversationRow.setTitle(contName);
		conversationRow.setCount(count);
		conversationRow.setTimeStamp(msgTime);
		conversationRow.setStatus(msgType);
		conversationRow.setSenderName(srcName);

		conversationRow.setBizName(bizName);
		conversationRow.setBizId(act_id);
		conversationRow.setBizImage(bizpicUrl);


		conversationRow.setMessage(last_msg);
		conversationRow.setMediaUrl(mediaUrl);		
		conversationRow.setMediaType(mediaType);
		conversationRow.setThumb(thumb);
		conversationRow.setDate(date);
		conversationRow.setTime(time);
		
		conversationRow.setLeadText(leadText);
		conversationRow.setExtra(extra);
		conversationRow.setData(data);

		return conversationRow;


	}

}
