/*
 * Serializable holder whose fields largely mirror BizProfile: name, description, mobile, tag,
 * category ids, address, timing, website and the call and chat flags. It adds a token, image width
 * and height strings, device, OS, version and zoom strings, and a list of SubCategory objects.
 * Every accessor is a direct field read or write, with no checks and no copying. No
 * serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * alters it.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CreateBizProfile implements Serializable {

	/**
	 * subCatId is a single string and subCatIds is a list of SubCategory. They are independent, so
	 * filling one leaves the other null.
	 */
	private String subCatId;
	private String catId;
	private String bId;
	/**
	 * userId and uId are two separate fields. Setting either never fills the other, so whoever
	 * builds this object must populate the one its reader uses.
	 */
	private String userId;
	private String token;
	private String bName;
	private String desc;
	private String mob;
	private String wlc;
	/**
	 * Widths and heights are strings, so both "120" and "120px" are accepted. Any numeric use must
	 * parse them and handle failure.
	 */
	private String logoW;
	private String logoH;
	private String picW;
	private String picH;
	private String tag;

	private String email;
	private List<SubCategory> subCatIds;

	/**
	 * setAddress keeps the given instance. Passing in getAddress() from a BizProfile shares one
	 * Address object, so editing it here also changes that profile.
	 */
	private Address address;
	private Timing timing;
	/**
	 * These ints default to 0 when never set, while the string fields default to null.
	 */
	private int callEnabled;
	private int chatEnabled;

	private String count;
	private String fileId;
	private String webSite;
	/**
	 * bKey and brandKey are separate fields with separate accessors; neither copies into the
	 * other.
	 */
	private String bKey;
	private String brandKey;
	private String uId;
	private String deviceId;
	private String deviceType;
	private String mType;
	/**
	 * Coordinates are text here, as in BizProfile, so values copy across without conversion.
	 */
	private String lat;
	private String lon;
	private String add;
	private String version;
	private String osType;
	private String zoom;
	private String businessType;

	public String getbKey() {
		return bKey;
	}

	public void setbKey(String bKey) {
		this.bKey = bKey;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public int getCallEnabled() {
		return callEnabled;
	}

	public void setCallEnabled(int callEnabled) {
		this.callEnabled = callEnabled;
	}

	public List<SubCategory> getSubCatIds() {
		return subCatIds;
	}

	public void setSubCatIds(List<SubCategory> subCatIds) {
		this.subCatIds = subCatIds;
	}

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public int getChatEnabled() {
		return chatEnabled;
	}

	public void setChatEnabled(int chatEnabled) {
		this.chatEnabled = chatEnabled;
	}

	public String getPicH() {
		return picH;
	}

	public void setPicH(String picH) {
		this.picH = picH;
	}

	public String getPicW() {
		return picW;
	}

	public void setPicW(String picW) {
		this.picW = picW;
	}

	public String getLogoH() {
		return logoH;
	}

	public void setLogoH(String logoH) {
		this.logoH = logoH;
	}

	public String getLogoW() {
		return logoW;
	}

	public void setLogoW(String logoW) {
		this.logoW = logoW;
	}

	public String getBrandKey() {
		return brandKey;
	}

	public void setBrandKey(String brandKey) {
		this.brandKey = brandKey;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public Timing getTiming() {
		return timing;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setTiming(Timing timing) {
		this.timing = timing;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getWlc() {
		return wlc;
	}

	public void setWlc(String wlc) {
		this.wlc = wlc;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getSubCatId() {
		return subCatId;
	}

	public void setSubCatId(String subCatId) {
		this.subCatId = subCatId;
	}

	public String getbId() {
		return bId;
	}

	public void setbId(String bId) {
		this.bId = bId;
	}

	public String getAdd() {
		return add;
	}

	public void setAdd(String add) {
		this.add = add;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getZoom() {
		return zoom;
	}

	public void setZoom(String zoom) {
		this.zoom = zoom;
	}

	/**
	 * The token is held as plain text in a Serializable object, so it is written out with the
	 * other fields whenever this object is serialized.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getbName() {
		return bName;
	}

	public void setbName(String bName) {
		this.bName = bName;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getMob() {
		return mob;
	}

	public void setMob(String mob) {
		this.mob = mob;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
