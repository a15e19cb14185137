/*
 * Write-only set of fifteen String values; each setter stores its argument unchanged, null
 * included, and no method here reads the fields back.
 */
package com.soldelor.app.bean;

public class EditProfile {
    private String countryCode;
    private String deviceId;
    private String email;
    private String gender;
    /**
     * isRemoved, lat and lon are Strings as well, so any number or yes/no value is converted to
     * text by the caller; nothing here parses or checks it.
     */
    private String isRemoved;
    private String lat;
    private String lon;
    private String mobile;
    private String subCatId;
    private String token;
    private String userId;
    /**
     * bId, fName, lName and mType keep the lower-case letter after set in their setter names, for
     * example setfName.
     */
    private String bId;
    private String fName;
    private String lName;
    private String mType;

    /**
     * countryCode and mobile are kept apart; nothing here joins or checks them.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsRemoved(String isRemoved) {
        this.isRemoved = isRemoved;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
