/*
 * Gathers the values of one request, such as name, address, zip code, mobile number, type, token,
 * version and device id, through setters alone; userId is a long while every other field is a
 * String.
 */
package com.soldelor.app.bean;

public class RechargeInfo {
    private String address;
    private String deviceId;
    private String id;
    private String moblieNo;
    private String name;
    private String token;
    private String type;
    /**
     * Being a primitive long, userId defaults to 0 rather than null when never set, so an unset id
     * cannot be told apart from an explicit 0.
     */
    private long userId;
    private String version;
    private String zipCode;
    private String uId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoblieNo(String moblieNo) {
        this.moblieNo = moblieNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * uId and userId are separate fields with separate setters, and setting one leaves the other
     * unchanged.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }
}
