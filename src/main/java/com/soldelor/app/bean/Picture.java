/*
 * Holds three URL strings, baseUrl, url and vUrl, each with a getter and a setter, in a
 * Serializable object with a fixed version id.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Picture implements Serializable {
    private static final long serialVersionUID = 1L;
    private String baseUrl;
    private String url;
    private String vUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getvUrl and setvUrl keep the lower-case v of the field name.
     */
    public String getvUrl() {
        return vUrl;
    }

    public void setvUrl(String vUrl) {
        this.vUrl = vUrl;
    }
}
