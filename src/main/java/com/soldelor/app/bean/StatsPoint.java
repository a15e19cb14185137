/*
 * Holds a ShareWallet list with a message and two URL strings behind plain accessors. Unlike
 * several sibling beans, it does not implement Serializable, so Java object serialization of it
 * fails.
 */
package com.soldelor.app.bean;

import java.util.List;

public class StatsPoint {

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

	public List<ShareWallet> getShareWallet() {
		return shareWallet;
	}

	public void setShareWallet(List<ShareWallet> shareWallet) {
		this.shareWallet = shareWallet;
	}

	private String mediaBaseUrl;
	private String nextURL;
	/**
	 * Stored by reference, because the setter does not copy the list.
	 */
	private List<ShareWallet> shareWallet;
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String message;
}
