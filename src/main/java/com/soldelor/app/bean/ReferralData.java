/*
 * Holds email, refId, userId, deviceId and version strings for one request, each written through
 * its own setter and null until that setter runs.
 */
package com.soldelor.app.bean;

public class ReferralData {
    private String deviceId;
    private String email;
    private String refId;
    private String userId;
    private String version;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
