/*
 * Mutable holder of four string fields with plain getters and setters. Nothing is validated, and
 * each field stays null until its setter is called.
 */
package com.soldelor.app.bean;

/**
 * POJO for the Biz object
 */
public class Biz {

	private String bId;
	private String n;
	private String bimg;
	private String mBUrl;

	public String getbId() {
		return bId;
	}

	public void setbId(String bId) {
		this.bId = bId;
	}

	public String getN() {
		return n;
	}

	public void setN(String n) {
		this.n = n;
	}

	public String getBimg() {
		return bimg;
	}

	public void setBimg(String bimg) {
		this.bimg = bimg;
	}

	public String getmBUrl() {
		return mBUrl;
	}

	public void setmBUrl(String mBUrl) {
		this.mBUrl = mBUrl;
	}
}
