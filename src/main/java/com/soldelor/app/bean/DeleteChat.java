/*
 * Write-only request values: eight Strings plus deleteNoti, a list of DeleteMsg entries each
 * naming a messageId and bId; no method here reads any field back.
 */
package com.soldelor.app.bean;

import java.util.List;

public class DeleteChat {
    private String adminId;
    private String consumerId;
    private List<DeleteMsg> deleteNoti;
    private String deviceId;
    private String token;
    private String userId;
    private String bId;
    private String cType;
    private String uId;

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    /**
     * Stores the caller's list itself, not a copy, so entries added to or removed from that list
     * later show up here; null is kept as given.
     */
    public void setDeleteNoti(List<DeleteMsg> deleteNoti) {
        this.deleteNoti = deleteNoti;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public void setcType(String cType) {
        this.cType = cType;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
