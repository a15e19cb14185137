/*
 * Serializable holder of three read-only URL strings.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Video implements Serializable {
    /**
     * Fixed at 1, so serialized forms match as long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String baseUrl;
    private String url;
    private String vUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getvUrl() {
        return vUrl;
    }
}
