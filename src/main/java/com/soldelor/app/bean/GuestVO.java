/*
 * Gathers eighteen String fields for one request, covering ids, device and OS data, location,
 * zoom, logo sizes, status and free text, all written through setters with no getters or
 * constructor, so each field stays null until set.
 */
package com.soldelor.app.bean;

public class GuestVO {
    private String brandKey;
    private String catId;
    private String deviceId;
    private String id;
    private String lat;
    /**
     * logoH and logoW, like the coordinate and zoom fields, are Strings, so numeric values must be
     * turned into text before they are set, for example a zoom of 15 becomes "15".
     */
    private String logoH;
    private String logoW;
    private String lon;
    private String osType;
    private String reqId;
    private String status;
    private String text;
    private String token;
    private String type;
    private String userId;
    private String version;
    private String zoom;
    private String uId;

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLogoH(String logoH) {
        this.logoH = logoH;
    }

    public void setLogoW(String logoW) {
        this.logoW = logoW;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    /**
     * setuId follows the field name uId exactly; the separate userId field has its own setter, and
     * neither setter touches the other field.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }
}
