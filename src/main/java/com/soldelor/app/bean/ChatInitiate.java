/*
 * Write-only bundle of nineteen String values; each setter stores its argument unchanged with no
 * validation, null included, and no method here reads the fields back.
 */
package com.soldelor.app.bean;

public class ChatInitiate {
    private String address;
    private String category;
    private String deviceId;
    private String isGoogle;
    /**
     * lat and lng are Strings too, so any coordinate must already be formatted as text before it
     * is set; nothing here parses or range-checks it.
     */
    private String lat;
    private String leadId;
    private String lng;
    private String phoneNo;
    /**
     * place_id is the only snake-case name; its setter setPlace_id follows that spelling exactly.
     */
    private String place_id;
    private String stat;
    private String token;
    private String userId;
    private String webUrl;
    private String wlc;
    /**
     * bId, bName, qId, rId and uId have setters that keep the lower-case letter after set (setbId,
     * setbName and so on).
     */
    private String bId;
    private String bName;
    private String qId;
    private String rId;
    private String uId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsGoogle(String isGoogle) {
        this.isGoogle = isGoogle;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWlc(String wlc) {
        this.wlc = wlc;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
