/*
 * Wraps a list of Recent records together with owner and business details, a BizProfile and two
 * URL strings, all set and read through plain accessors.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so writing it also serializes every Recent in the list and the BizProfile, which
 * must therefore be serializable too.
 */
public class RecentUpdates implements Serializable{
	
	private List<Recent> recentUpdateResObj;
	private String nextURL;
	private String mediaBaseUrl;
	private String logoFileId;
	private String ownerId;
	
	public BizProfile getBizProfile() {
		return bizProfile;
	}

	public void setBizProfile(BizProfile bizProfile) {
		this.bizProfile = bizProfile;
	}

	private String businessName;
	private BizProfile bizProfile;
	
	public String getNextURL() {
		return nextURL;
	}

	public void setNextURL(String nextURL) {
		this.nextURL = nextURL;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * getNextUrl and setNextUrl read and write the same nextURL field as getNextURL and
	 * setNextURL, so either pair sees the other's changes.
	 */
	public String getNextUrl() {
		return nextURL;
	}

	public void setNextUrl(String nextUrl) {
		this.nextURL = nextUrl;
	}

	

	public List<Recent> getRecentUpdateResObj() {
		return recentUpdateResObj;
	}

	public void setRecentUpdateResObj(List<Recent> recentUpdateResObj) {
		this.recentUpdateResObj = recentUpdateResObj;
	}



	public String getMediaBaseUrl() {
		return mediaBaseUrl;
	}

	public void setMediaBaseUrl(String mediaBaseUrl) {
		this.mediaBaseUrl = mediaBaseUrl;
	}

	public String getLogoFileId() {
		return logoFileId;
	}

	public void setLogoFileId(String logoFileId) {
		this.logoFileId = logoFileId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
}
