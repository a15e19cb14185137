/*
 * Holds one option as an id and a description, both read-only strings, in a Serializable object
 * with a fixed version id.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class LeadCancelOption implements Serializable {
    private static final long serialVersionUID = 1L;
    private String desc;
    private String id;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }
}
