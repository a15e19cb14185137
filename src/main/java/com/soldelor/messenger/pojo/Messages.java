/*
 * Collects the values of one client request in thirteen String fields, covering message type, auth
 * token, user id, device details, lastMsgId, lastGId, ltBuddyTs, version and push values. It has
 * no constructor logic, validation or equals override, so instances compare by identity and each
 * value is exactly what was last set, null until then.
 */
package com.soldelor.messenger.pojo;

public class Messages {

    private String messageType;
    /**
     * authToken is held as a plain String; toString is not overridden, so printing the object
     * shows only its class name and hash code, not its field values.
     */
    private String authToken;
    private String userId;
    private String deviceUniqueId;
    private String deviceType;
    /**
     * lastMsgId, lastGId and ltBuddyTs are kept as strings, so any ordering or numeric comparison
     * must parse them where they are used.
     */
    private String lastMsgId;
    private String lastGId;
    private String deviceName;
    private String deviceMan;
    private String ltBuddyTs;
    private String version;
    private String pushToken;
    private String pushIdentifier;

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getLtBuddyTs() {
        return ltBuddyTs;
    }

    public void setLtBuddyTs(String ltBuddyTs) {
        this.ltBuddyTs = ltBuddyTs;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceMan() {
        return deviceMan;
    }

    public void setDeviceMan(String deviceMan) {
        this.deviceMan = deviceMan;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLastGId() {
        return lastGId;
    }

    public void setLastGId(String lastGId) {
        this.lastGId = lastGId;
    }

    /**
     * setDeviceUniqueId sits apart from its getter further down, but both act on the same
     * deviceUniqueId field.
     */
    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
