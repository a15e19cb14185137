/*
 * Carries eight strings for one request, including recentId, like, text, token and dKey, each set
 * through its own setter and null until then.
 */
package com.soldelor.app.bean;

public class Update {
    private String deviceId;
    private String like;
    private String recentId;
    private String text;
    private String token;
    private String userId;
    private String version;
    private String dKey;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * like is a String, not a boolean, so the caller picks its text form and it is stored
     * unchanged.
     */
    public void setLike(String like) {
        this.like = like;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
    }

    public void setText(String text) {
        this.text = text;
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

    public void setdKey(String dKey) {
        this.dKey = dKey;
    }
}
