/*
 * Builds and holds the data needed to show one notification. fromCursor maps a single row of an
 * Android Cursor onto a new instance, reading columns by position and turning one JSON column into
 * a Deal through Gson; the rest of the class is plain accessors over the resulting values. The
 * cursor must already sit on the wanted row, and the caller keeps ownership of it, since
 * fromCursor neither moves nor closes it.
 */
package com.soldelor.messenger.pojo;

import android.database.Cursor;

import com.soldelor.media.GsonHolder;

public class NotificationData {

    private String description;
    private String bName;
    private String bid;
    private String bizPic;
    /**
     * timeStamp is a primitive long filled from column 5 of the row, so an instance that was never
     * given a value reports 0.
     */
    private long timeStamp;
    private String baseUrl;
    private String msgType;
    private String msgId;
    private Deal deal;
    private String mInfo;
    private String direction;





    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getmInfo() {
        return mInfo;
    }

    public void setmInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    public String getBizPic() {
        return bizPic;
    }

    public void setBizPic(String bizPic) {
        this.bizPic = bizPic;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }


    /**
     * Each column is found by taking the name at a fixed position and looking that name up again,
     * so the value comes from the column carrying that name; with unique column names this equals
     * the position. The row needs at least 17 columns (positions 0 to 16) or the lookups go out of
     * range, and column 0 is never read.
     */
    public static NotificationData fromCursor(Cursor cursor) {

        // Columns are read by position; some are read but not used.
        String msgId = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        String messageData = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        long insertTime = cursor.getLong(cursor.getColumnIndex(cursor.getColumnName(5)));
        cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(6)));
        cursor.getString(cursor.getColumnIndex(cursor.getColumnName(7)));
        // Column 1 holds the Deal as JSON text; it is read here, out of positional order, and
        // parsed only after every column has been read.
        String deal = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        cursor.getString(cursor.getColumnIndex(cursor.getColumnName(8)));
        // randomId from column 9 is stored as baseUrl below, not as an id.
        String randomId = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(9)));
        cursor.getString(cursor.getColumnIndex(cursor.getColumnName(10)));
        String type = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(11)));
        // imageName from column 12 is stored as bid below.
        String imageName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12)));
        String businessName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(13)));
        String direction = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(14)));
        String bizPic = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(15)));
        String messageInfo = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16)));
        Deal deal1 = null;

        // A null column skips parsing; malformed JSON is caught and its stack trace printed, so
        // deal1 stays null and the notification is still built. Example: column 1 null or
        // unparsable gives getDeal() == null while every other field is still filled.
        if(deal != null){
            try {
                deal1 = GsonHolder.getGson().fromJson(deal, Deal.class);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Column-to-field map: 3 description, 5 timeStamp, 9 baseUrl, 13 bName, 12 bid, 15 bizPic,
        // 1 deal, 11 msgType, 2 msgId, 16 mInfo, 14 direction.
        NotificationData notificationData = new NotificationData();
        notificationData.setDescription(messageData);
        notificationData.setTimeStamp(insertTime);
        notificationData.setBaseUrl(randomId);
        notificationData.setbName(businessName);
        notificationData.setBid(imageName);
        notificationData.setBizPic(bizPic);
        notificationData.setDeal(deal1);
        notificationData.setMsgType(type);
        notificationData.setMsgId(msgId);
        notificationData.setmInfo(messageInfo);
        notificationData.setDirection(direction);
        return notificationData;
    }
}
