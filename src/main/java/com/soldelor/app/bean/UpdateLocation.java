/*
 * Write-only holder for a location update: device id, latitude, longitude, token and user id, all
 * stored as strings.
 */
package com.soldelor.app.bean;

public class UpdateLocation {
    private String deviceId;
    /**
     * Coordinates are kept as text, so nothing here parses or range-checks them.
     */
    private String lat;
    private String lon;
    private String token;
    private String userId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
}
