/*
 * Groups a WalletHistory list with two URL strings behind plain accessors. Unlike the serializable
 * beans beside it, this class does not implement Serializable, so Java object serialization of it
 * throws NotSerializableException.
 */
package com.soldelor.app.bean;

import java.util.List;

public class RedeemedHistory {

	private String mediaBaseUrl;
	private String nextURL;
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
	public List<WalletHistory> getWalletInfoList() {
		return walletInfoList;
	}
	public void setWalletInfoList(List<WalletHistory> walletInfoList) {
		this.walletInfoList = walletInfoList;
	}
	private List<WalletHistory> walletInfoList;
}
