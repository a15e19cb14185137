/*
 * Write-only set of eight String values: each setter stores its argument unchanged, null included,
 * and no method here reads them back.
 */
package com.soldelor.app.bean;

public class CancelLeadVO {
    private String coId;
    private String deviceId;
    private String leadId;
    private String scheduledTime;
    private String token;
    private String userId;
    /**
     * The setters setoId and setqId keep the lower-case letter after set, matching the field names
     * oId and qId.
     */
    private String oId;
    private String qId;

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }
}
