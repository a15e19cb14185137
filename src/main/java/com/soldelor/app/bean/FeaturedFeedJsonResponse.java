/*
 * Plain holder for a list of FeaturedBusinessFeed entries and three URL strings, read and written
 * only through direct field accessors.
 */
package com.soldelor.app.bean;

import java.util.List;

public class FeaturedFeedJsonResponse {

    private String iconBaseUrl; 
    /**
     * The explicit null matches the default for an object field, so getFeaturedBusinessFeed
     * returns null until the setter runs, and callers must check before iterating.
     */
    private List<FeaturedBusinessFeed> featuredBusinessFeed = null;
    private String moreUrl;
    private String newFeedUrl;
 
   


	public String getIconBaseUrl() {
		return iconBaseUrl;
	}

	public void setIconBaseUrl(String iconBaseUrl) {
		this.iconBaseUrl = iconBaseUrl;
	}

	public List<FeaturedBusinessFeed> getFeaturedBusinessFeed() {
        return featuredBusinessFeed;
    }

    public void setFeaturedBusinessFeed(List<FeaturedBusinessFeed> featuredBusinessFeed) {
        this.featuredBusinessFeed = featuredBusinessFeed;
    }

	public String getMoreUrl() {
		return moreUrl;
	}

	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}

	public String getNewFeedUrl() {
		return newFeedUrl;
	}

	public void setNewFeedUrl(String newFeedUrl) {
		this.newFeedUrl = newFeedUrl;
	}

   

}
