/*
 * One Form.searchResult entry; no method here sets its fields, and its Address is Serializable
 * too, so the whole entry serializes together.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class GenericSearchObj implements Serializable {
    private static final long serialVersionUID = 1L;
    private Address address;
    private String desc;
    private String distance;
    private String imageUrl;
    private String name;
    /**
     * resourceId and resourceType are ints, so both read 0 when never filled; distance stays a
     * String and is not parsed here.
     */
    private int resourceId;
    private int resourceType;
    private String webUrl;

    public Address getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistance() {
        return distance;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
