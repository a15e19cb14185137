/*
 * Serializable holder for a BizProfile list and four URL strings, the same list type that
 * ExpertListData and FavoriteBizList carry. Accessors pass references straight through, so callers
 * share the stored list.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertsBusiness implements Serializable {
    private String nextURL;
    private String mediaBaseUrl;
    /**
     * Java serialization writes this list and each BizProfile in it, so at runtime they must be
     * serializable or writing fails with NotSerializableException.
     */
    private List<BizProfile> bizProfile;
    private String subCatListingUrl;
    private String subCategoryFormUrl;
    
	public String getSubCategoryFormUrl() {
		return subCategoryFormUrl;
	}

	public void setSubCategoryFormUrl(String subCategoryFormUrl) {
		this.subCategoryFormUrl = subCategoryFormUrl;
	}

	public String getSubCatListingUrl() {
		return subCatListingUrl;
	}

	public void setSubCatListingUrl(String subCatListingUrl) {
		this.subCatListingUrl = subCatListingUrl;
	}
     

    public String getNextURL() {
        return nextURL;
    }

    public void setNextURL(String nextURL) {
        this.nextURL = nextURL;
    }
    public String getMediaBaseUrl() {
        return mediaBaseUrl;
    }

    public void setMediaBaseUrl(String mediaBaseUrl) {
        this.mediaBaseUrl = mediaBaseUrl;
    }

    public List<BizProfile> getBizProfile() {
        return bizProfile;
    }

    public void setBizProfile(List<BizProfile> bizProfile) {
        this.bizProfile = bizProfile;
    }

}
