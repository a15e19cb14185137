/*
 * Holds six read-only strings, button text, catId, image, text, url and bLogo, in a Serializable
 * object with a fixed version id and no setters.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Rate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String btnTxt;
    private String catId;
    private String image;
    private String text;
    private String url;
    private String bLogo;

    /**
     * Every getter returns the stored string as is, so any field never filled reads as null.
     */
    public String getBtnTxt() {
        return btnTxt;
    }

    public String getCatId() {
        return catId;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getbLogo() {
        return bLogo;
    }
}
