/*
 * Plain holder, not Serializable, for a BizProfile list and two URL strings. Setters store the
 * given references as they are, so every reader sees a null list or any later change made to it.
 */
package com.soldelor.app.bean;

import java.util.List;

public class FavoriteBizList {

    private String mediaBaseUrl;
    private String nextURL;
    private List<BizProfile> bizProfile;
    

    
    public String getMediaBaseUrl() {
        return mediaBaseUrl;
    }

    public void setMediaBaseUrl(String mediaBaseUrl) {
        this.mediaBaseUrl = mediaBaseUrl;
    }

    public String getNextURL() {
        return nextURL;
    }

    public void setNextURL(String nextURL) {
        this.nextURL = nextURL;
    }

    public List<BizProfile> getBizProfile() {
        return bizProfile;
    }

    public void setBizProfile(List<BizProfile> bizProfile) {
        this.bizProfile = bizProfile;
    }

}
