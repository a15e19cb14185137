/*
 * Serializable holder for a list of SearchedBusiness results, a Help object, a cache key and three
 * URL strings. Every accessor just reads or writes its field.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class LandingPageData implements Serializable {
    /**
     * This field is protected rather than private, so subclasses and same-package classes can read
     * or write it without the accessors.
     */
    protected String cacheKey;
    private Help help;
    private String loadMoreUrl;
    private List<SearchedBusiness> list;
    /**
     * This fixed value keeps previously serialized instances loadable after compatible changes.
     * Altering it breaks that with InvalidClassException.
     */
    private static final long serialVersionUID = 6725311174169588013L;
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

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public List<SearchedBusiness> getList() {
        return list;
    }

    public void setList(List<SearchedBusiness> list) {
        this.list = list;
    }
}
