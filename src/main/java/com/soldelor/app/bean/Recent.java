/*
 * Holds one update record: its media list, sharing and purchase links, price and delivery text,
 * business identity, and several int counters and flags, each kept in a plain field behind a
 * getter and setter pair. No method reads or changes any other field, so each value stays exactly
 * as the last setter call left it, and setting one distance field never updates another. Unset
 * String and List fields read as null and unset int fields read as 0.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the default id is derived from the class
 * shape; adding, removing or retyping a field makes previously serialized instances fail to read
 * back.
 */
public class Recent implements Serializable{
/**
 * The setter keeps the caller's list reference without copying, so later changes to that list show
 * through getRecentMediaList; serializing this object also needs every ImageDetail element to be
 * serializable, otherwise writing throws NotSerializableException.
 */
private List<ImageDetail> recentMediaList;
private String dealSource;
private String dealDist;

private String status;
/**
 * Kept as an int, unlike the String field isModerated, so it reads 0 rather than null when never
 * set, and callers must compare it as a number.
 */
private int isExt;

private String isModerated;

private String shareContent;
private String shareUrl;

private String extUrl;

private int dealType;

private String buyUrl;

/**
 * dist, dealDist and distance are three separate fields, two Strings and one int, and none is
 * derived from the others.
 */
private String dist;

public String getSubCatName() {
	return subCatName;
}

public void setSubCatName(String subCatName) {
	this.subCatName = subCatName;
}

/**
 * Declared after its accessors; where a field sits in the source has no effect on its getter or
 * setter.
 */
private String subCatName;

private String tagLine;

/**
 * totalPrice, like price, is a String, so no arithmetic or formatting happens here and any
 * currency text passes through unchanged.
 */
private String totalPrice;

private String isDeliveryAvailable;

private String deliveryCharges;

private String like;


public String getLike() {
	return like;
}

public void setLike(String like) {
	this.like = like;
}

private String price;

private String name;

private String userId;

private String text;

private String recentId;

private String bId;

private String type;

private String lastUpdateTime;

/**
 * Primitive int, so a value that was never set cannot be told apart from a real distance of 0.
 */
private int distance;

private String expiryDate;



public String getExpiryDate() {
	return expiryDate;
}
public void setExpiryDate(String expiryDate) {
	this.expiryDate = expiryDate;
}


public String getIsDeliveryAvailable() {
	return isDeliveryAvailable;
}
public void setIsDeliveryAvailable(String isDeliveryAvailable) {
	this.isDeliveryAvailable = isDeliveryAvailable;
}
public String getDeliveryCharges() {
	return deliveryCharges;
}
public void setDeliveryCharges(String deliveryCharges) {
	this.deliveryCharges = deliveryCharges;
}
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public String getUserId() {
	return userId;
}
public void setUserId(String userId) {
	this.userId = userId;
}
public String getText() {
	return text;
}
public void setText(String text) {
	this.text = text;
}
public String getRecentId() {
	return recentId;
}
public void setRecentId(String recentId) {
	this.recentId = recentId;
}
public String getbId() {
	return bId;
}
public void setbId(String bId) {
	this.bId = bId;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}
public String getType() {
	return type;
}
public void setType(String type) {
	this.type = type;
}
public String getLastUpdateTime() {
	return lastUpdateTime;
}
public void setLastUpdateTime(String lastUpdateTime) {
	this.lastUpdateTime = lastUpdateTime;
}
public List<ImageDetail> getRecentMediaList() {
	return recentMediaList;
}
public void setRecentMediaList(List<ImageDetail> recentMediaList) {
	this.recentMediaList = recentMediaList;
}


private String bName;

private String businessName;


public int getcCount() {
	return cCount;
}

public void setcCount(int cCount) {
	this.cCount = cCount;
}

public String getBusinessName() {
	return businessName;
}

public void setBusinessName(String businessName) {
	this.businessName = businessName;
}

public String getDist() {
	return dist;
}

public void setDist(String dist) {
	this.dist = dist;
}

public String getbName() {
	return bName;
}

public void setbName(String bName) {
	this.bName = bName;
}

public String getShareUrl() {
	return shareUrl;
}

public void setShareUrl(String shareUrl) {
	this.shareUrl = shareUrl;
}

public int getDistance() {
	return distance;
}

public void setDistance(int distance) {
	this.distance = distance;
}

public String getPrice() {
	return price;
}

public void setPrice(String price) {
	this.price = price;
}

public String getShareContent() {
	return shareContent;
}

public void setShareContent(String shareContent) {
	this.shareContent = shareContent;
}

public String getDealDist() {
	return dealDist;
}

public void setDealDist(String dealDist) {
	this.dealDist = dealDist;
}

private String logoFileId;

public String getLogoFileId() {
	return logoFileId;
}

public void setLogoFileId(String logoFileId) {
	this.logoFileId = logoFileId;
}

public String getMsg() {
	return msg;
}

public void setMsg(String msg) {
	this.msg = msg;
}

private String msg;


public int getvCount() {
	return vCount;
}

public void setvCount(int vCount) {
	this.vCount = vCount;
}

public int getsCount() {
	return sCount;
}

public void setsCount(int sCount) {
	this.sCount = sCount;
}

public int getlCount() {
	return lCount;
}

public void setlCount(int lCount) {
	this.lCount = lCount;
}

/**
 * These four counters are ints that start at 0; their setters accept any value, including
 * negatives, with no check.
 */
private int vCount;
private int sCount;
private int lCount;
private int cCount;

public int getIspanIndia() {
	return ispanIndia;
}

public void setIspanIndia(int ispanIndia) {
	this.ispanIndia = ispanIndia;
}

/**
 * ispanIndia and chatEnabled are plain ints with no range check, so any value a caller sets is
 * returned unchanged.
 */
private int ispanIndia;

private int chatEnabled;

public int getChatEnabled() {
	return chatEnabled;
}

public void setChatEnabled(int chatEnabled) {
	this.chatEnabled = chatEnabled;
}

public int getDealType() {
	return dealType;
}

public void setDealType(int dealType) {
	this.dealType = dealType;
}

public int getIsExt() {
	return isExt;
}

public void setIsExt(int isExt) {
	this.isExt = isExt;
}

public String getExtUrl() {
	return extUrl;
}

public void setExtUrl(String extUrl) {
	this.extUrl = extUrl;
}

public String getBuyUrl() {
	return buyUrl;
}

public void setBuyUrl(String buyUrl) {
	this.buyUrl = buyUrl;
}

public String getTagLine() {
	return tagLine;
}

public void setTagLine(String tagLine) {
	this.tagLine = tagLine;
}

public String getTotalPrice() {
	return totalPrice;
}

public void setTotalPrice(String totalPrice) {
	this.totalPrice = totalPrice;
}

public String getFileId() {
	return fileId;
}

public void setFileId(String fileId) {
	this.fileId = fileId;
}

public String getIsModerated() {
	return isModerated;
}

public void setIsModerated(String isModerated) {
	this.isModerated = isModerated;
}

public String getLoc() {
	return loc;
}

public void setLoc(String loc) {
	this.loc = loc;
}

private String loc;

private String fileId;

public String getsText() {
	return sText;
}

public void setsText(String sText) {
	this.sText = sText;
}

private String sText;

public String getDealSource() {
	return dealSource;
}

public void setDealSource(String dealSource) {
	this.dealSource = dealSource;
}
}
