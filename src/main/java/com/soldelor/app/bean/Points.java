/*
 * Holds one points entry as seven read-only strings, among them point, pointId, pointType, status
 * and statsUrl.
 */
package com.soldelor.app.bean;

public class Points {
    private String isEnable;
    private String point;
    private String pointId;
    private String pointType;
    private String statsUrl;
    private String status;
    private String type;

    /**
     * isEnable is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    public String getIsEnable() {
        return isEnable;
    }

    public String getPoint() {
        return point;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointType() {
        return pointType;
    }

    public String getStatsUrl() {
        return statsUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
