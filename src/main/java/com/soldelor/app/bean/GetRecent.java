/*
 * Holds the values of one request in nine String fields, all written through setters and none read
 * back within the class. There is no constructor or getter, so every field stays null until its
 * setter is called, and a caller must set each value it needs.
 */
package com.soldelor.app.bean;

public class GetRecent {
    private String deviceId;
    private String lat;
    private String lon;
    private String osType;
    private String recentId;
    private String token;
    private String userId;
    private String version;
    /**
     * Set through setbId, whose name keeps the field's lower-case b exactly.
     */
    private String bId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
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
}
