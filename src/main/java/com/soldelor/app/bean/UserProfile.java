/*
 * Holds a profile's details as strings, including address, contact data with their verification
 * states, gender, position, picture and push setting. Only the picture URL and the two name parts
 * have setters. All other fields can only be read and stay null unless they are filled without a
 * setter.
 */
package com.soldelor.app.bean;

public class UserProfile {
    private String address;
    private String baseUrl;
    private String email;
    private String emailVerificationStatus;
    private String gender;
    /**
     * Position is stored as text, so callers parse lat and lon themselves.
     */
    private String lat;
    private String lon;
    private String mobile;
    private String mobileVerificationStatus;
    private String picUrl;
    private String pushNotification;
    private String fName;
    private String lName;

    public String getAddress() {
        return address;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileVerificationStatus() {
        return mobileVerificationStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    /**
     * The getter and setter names follow the field names fName and lName as written, with a
     * lowercase letter after get or set.
     */
    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }
}
