/*
 * Serializable pair of dateTime and desc Strings; dateTime is text, not a Date, and nothing here
 * sets either.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class DetailList implements Serializable {
    private static final long serialVersionUID = 1L;
    private String dateTime;
    private String desc;

    public String getDateTime() {
        return dateTime;
    }

    public String getDesc() {
        return desc;
    }
}
