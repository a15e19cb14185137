/*
 * Gathers eleven String values for one request, among them coordinates, mob, place_id, webUrl,
 * token and the ids userId, bId and uId, all set through setters and none read back within the
 * class.
 */
package com.soldelor.app.bean;

public class PhoneStats {
    private String isGoogle;
    private String lat;
    private String lng;
    private String mob;
    private String place_id;
    private String token;
    private String userId;
    private String webUrl;
    private String bId;
    private String bName;
    private String uId;

    /**
     * isGoogle is held as a String rather than a boolean, so whatever text the caller passes is
     * stored unchanged.
     */
    public void setIsGoogle(String isGoogle) {
        this.isGoogle = isGoogle;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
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

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
