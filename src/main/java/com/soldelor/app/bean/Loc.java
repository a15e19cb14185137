/*
 * Holds a latitude and longitude pair as doubles with getters and setters; unset values default to
 * 0.0, so a fresh Loc reads as 0.0, 0.0.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Loc implements Serializable {
    private static final long serialVersionUID = 1L;
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
