/*
 * Serializable page holder that pairs a list of BizProfile entries with two URL strings. The
 * accessors store and return the same list reference without copying it.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape.
 */
public class BizList implements Serializable {

	private String nextURL;
	private String mediaBaseUrl;
	private List<BizProfile> bizProfile;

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
