/*
 * Serializable holder for a list of Recent items and two URL strings. No serialVersionUID is
 * declared, so Java computes one from the class shape, and any field change alters it.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class DealObj implements Serializable {
	List<Recent> dealResObject;
	private String mediaBaseUrl;
	private String nextURL;

	public String getMediaBaseUrl() {
		return mediaBaseUrl;
	}

	public void setMediaBaseUrl(String mediaBaseUrl) {
		this.mediaBaseUrl = mediaBaseUrl;
	}

	public List<Recent> getDealResObject() {
		return dealResObject;
	}

	public void setDealResObject(List<Recent> dealResObject) {
		this.dealResObject = dealResObject;
	}

	public String getNextURL() {
		return nextURL;
	}

	public void setNextURL(String nextURL) {
		this.nextURL = nextURL;
	}

}
