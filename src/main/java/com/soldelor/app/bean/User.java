/*
 * Holds one user's account data as strings: names, contact details, position, share texts, push
 * setting, token and ids. Only the push setting, token and user id can be both read and written.
 * The device id can only be set, and every other field can only be read, because the class has no
 * constructor or setter that assigns it. Unassigned fields stay null.
 */
package com.soldelor.app.bean;

public class User {
    private String baseUrl;
    private String email;
    private String emailVerificationStatus;
    private String firstName;
    private String lastName;
    /**
     * Latitude and longitude are strings, so callers must parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String mob;
    private String partnerShareContent;
    private String password;
    private String profilePicture;
    private String pushNotification;
    private String shareContent;
    private String token;
    private String userId;
    private String pShareCntTx;
    private String uShareCntTx;
    /**
     * deviceId has a setter but no getter, so nothing in this class reads it back.
     */
    private String deviceId;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMob() {
        return mob;
    }

    public String getPartnerShareContent() {
        return partnerShareContent;
    }

    public String getPassword() {
        return password;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These getter names keep the field's own lowercase second letter, pShareCntTx and
     * uShareCntTx, instead of capitalising it.
     */
    public String getpShareCntTx() {
        return pShareCntTx;
    }

    public String getuShareCntTx() {
        return uShareCntTx;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
