/*
 * Gathers the values of one request, country code, mobile number and its verification code, first
 * name, device and OS data, token, user ids, version and the logo and picture size strings, all
 * set through setters and none read back within the class.
 */
package com.soldelor.app.bean;

public class RegisterUser {
    private String countryCode;
    private String deviceId;
    private String deviceType;
    private String logoH;
    private String logoW;
    private String mob;
    /**
     * The verification code is held as a String, so leading zeros as in "0123" are kept, which an
     * int field would lose.
     */
    private String mobileVerificationCode;
    private String osType;
    private String picH;
    private String picW;
    private String token;
    private String userId;
    private String version;
    private String uId;
    private String firstName;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLogoH(String logoH) {
        this.logoH = logoH;
    }

    public void setLogoW(String logoW) {
        this.logoW = logoW;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * picH and picW, like logoH and logoW, are Strings, so a size of 200 must be passed as "200".
     */
    public void setPicH(String picH) {
        this.picH = picH;
    }

    public void setPicW(String picW) {
        this.picW = picW;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
