/*
 * Serializable holder that pairs a Help object and a list of BizProfile entries with four URL
 * strings. Every accessor reads or writes one field directly, with no copying or checks.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertListData implements Serializable {
    private Help help;
    private String loadMoreUrl;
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

	/**
	 * This fixed serialVersionUID keeps streams written before compatible field changes readable.
	 * Changing it makes older serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -587473874151437025L;

    public Help getHelp() {
        return help;
    }

    public void setHelp(Help help) {
        this.help = help;
    }

    public String getLoadMoreUrl() {
        return loadMoreUrl;
    }

    public void setLoadMoreUrl(String loadMoreUrl) {
        this.loadMoreUrl = loadMoreUrl;
    }

    public List<BizProfile> getBizProfile() {
        return bizProfile;
    }

    public void setBizProfile(List<BizProfile> bizProfile) {
        this.bizProfile = bizProfile;
    }

}
