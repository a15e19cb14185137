/*
 * Holds details of one place as read-only strings plus a list of type names, in a Serializable
 * object with a fixed version id; photo_reference is the only field with a setter.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class GoogleBizDetails implements Serializable {
    /**
     * Fixing the id at 1 keeps Java serialization of stored instances working across builds as
     * long as field types stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String formatted_address;
    private String formatted_phone_number;
    private String icon;
    /**
     * Coordinates are kept as strings, so callers must parse them before any arithmetic.
     */
    private String lat;
    private String lng;
    private String name;
    private String photo_reference;
    private String place_id;
    private String rating;
    /**
     * getTypes returns this same list reference, so a caller that edits it changes this object,
     * and it is null when never filled.
     */
    private List<String> types;
    private String website;

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getFormatted_phone_number() {
        return formatted_phone_number;
    }

    public String getIcon() {
        return icon;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_reference() {
        return photo_reference;
    }

    public void setPhoto_reference(String photo_reference) {
        this.photo_reference = photo_reference;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getRating() {
        return rating;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getWebsite() {
        return website;
    }
}
