/*
 * Write-only set of nine String values; each setter stores its argument unchanged and no method
 * here reads the fields back.
 */
package com.soldelor.app.bean;

public class FollowBiz {
    private String deviceId;
    /**
     * follow, lat, lon and version are Strings, so the caller converts any yes/no value,
     * coordinate or number to text; nothing here parses it.
     */
    private String follow;
    private String lat;
    private String lon;
    private String token;
    private String userId;
    private String version;
    private String bId;
    private String uId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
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

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
