/*
 * Bundles a list of SearchedBusiness results, a list of FeaturedBusinessFeed entries and four URL
 * strings, each reached through its own getter and setter.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so both lists and their elements are serialized with it; FeaturedBusinessFeed
 * elements must be serializable for writing to succeed.
 */
public class Search implements Serializable {
private List<SearchedBusiness> searchedBusiness;
private List<FeaturedBusinessFeed> featuredBusinessFeed;

private String nextURL;

private String mediaBaseUrl;
/**
 * The URL strings are stored as given; nothing here builds them or joins them with mediaBaseUrl or
 * any other value.
 */
private String subCatListingUrl;

public String getSubCategoryFormUrl() {
	return subCategoryFormUrl;
}
public void setSubCategoryFormUrl(String subCategoryFormUrl) {
	this.subCategoryFormUrl = subCategoryFormUrl;
}

private String subCategoryFormUrl;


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

	public List<SearchedBusiness> getSearchedBusiness() {
	return searchedBusiness;
}
public void setSearchedBusiness(List<SearchedBusiness> searchedBusiness) {
	this.searchedBusiness = searchedBusiness;
}
	public List<FeaturedBusinessFeed> getFeaturedBusinessFeed() {
	return featuredBusinessFeed;
}
public void setFeaturedBusinessFeed(List<FeaturedBusinessFeed> featuredBusinessFeed) {
	this.featuredBusinessFeed = featuredBusinessFeed;
}
	public String getMediaBaseUrl() {
		return mediaBaseUrl;
	}
	public void setMediaBaseUrl(String mediaBaseUrl) {
		this.mediaBaseUrl = mediaBaseUrl;
	}


}
