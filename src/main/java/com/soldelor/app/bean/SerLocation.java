/*
 * Holds a location and a radius as two read-only strings; the radius is text, so callers parse it
 * before using it as a number.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class SerLocation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String location;
    private String radius;

    public String getLocation() {
        return location;
    }

    public String getRadius() {
        return radius;
    }
}
