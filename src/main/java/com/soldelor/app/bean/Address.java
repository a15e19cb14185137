/*
 * Serializable read-only address holder: no method here sets the four Strings, so each getter
 * returns null until the fields are filled from outside.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Address implements Serializable {
    private static final long serialVersionUID = 1L;
    private String add;
    private String city;
    private String country;
    private String state;

    public String getAdd() {
        return add;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }
}
