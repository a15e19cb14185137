/*
 * Describes one business in a search result: ids, names, address, coordinates, contact and
 * category strings, plus three int values. Each is exposed through a getter and setter that store
 * and return the field unchanged.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

/**
 * Serializable, so the Address object held here must also be serializable, or writing an instance
 * throws NotSerializableException.
 */
public class SearchedBusiness implements Serializable{
	private String subCatId;

private String shareUrl;
public String getShareUrl() {
	return shareUrl;
}
public void setShareUrl(String shareUrl) {
	this.shareUrl = shareUrl;
}
/**
 * hasDeal, recentUpdate and directChat are ints that read 0 until set, while status, fd and the
 * other text fields read null, so checks on them must allow for both defaults.
 */
private int hasDeal;
private String status;
private String fd;

private String subCatListingUrl;
public String getSubCatId() {
	return subCatId;
	
	
}
public void setSubCatId(String subCatId) {
	this.subCatId = subCatId;
}
public String getSubCatListingUrl() {
	return subCatListingUrl;
}
public void setSubCatListingUrl(String subCatListingUrl) {
	this.subCatListingUrl = subCatListingUrl;
}
public String getCatId() {
	return catId;
}

public void setCatId(String catId) {
	this.catId = catId;
}

/**
 * catId and subCatId are separate Strings; setting one does not change the other or subCatName.
 */
private String catId;
private int recentUpdate;
private int directChat;
public int getDirectChat() {
	return directChat;
}
public void setDirectChat(int directChat) {
	this.directChat = directChat;
}
public int getHasDeal() {
	return hasDeal;
}

public void setHasDeal(int hasDeal) {
	this.hasDeal = hasDeal;
}

public int getRecentUpdate() {
	return recentUpdate;
}

public void setRecentUpdate(int recentUpdate) {
	this.recentUpdate = recentUpdate;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}
public String getFd() {
	return fd;}
public void setFd(String fd) {
	this.fd = fd;
}
public Address getAddress() {
	return address;
}
public void setAddress(Address address) {
	this.address = address;
}
public String getSubCatName() {
	return subCatName;
}
public void setSubCatName(String subCatName) {
	this.subCatName = subCatName;
}
public String getFollow() {
	return follow;
}
public void setFollow(String follow) {
	this.follow = follow;
}
public String getuId() {
	return uId;
}
public void setuId(String uId) {
	this.uId = uId;
}
public String getDesc() {
	return desc;
}
public void setDesc(String desc) {
	this.desc = desc;
}
public String getbId() {
	return bId;
}
public void setbId(String bId) {
	this.bId = bId;
}
public String getbName() {
	return bName;
}
public void setbName(String bName) {
	this.bName = bName;
}
public String getlUrl() {
	return lUrl;
}
public void setlUrl(String lUrl) {
	this.lUrl = lUrl;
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
public String getcDate() {
	return cDate;
}
public void setcDate(String cDate) {
	this.cDate = cDate;
}
public String getMob() {
	return mob;
}
public void setMob(String mob) {
	this.mob = mob;
}
public String getDist() {
	return dist;
}
public void setDist(String dist) {
	this.dist = dist;
}
public String getTag() {
	return tag;
}
public void setTag(String tag) {
	this.tag = tag;
}
private Address address;
private String subCatName;
private String follow;
private String uId;
private String desc;
private String bId;
private String bName;
private String lUrl;
/**
 * lat and lon are kept as Strings, so any number parsing, and handling of empty or malformed text,
 * is left to the caller.
 */
private String lat;
private String lon;
private String cDate;
private String mob;
/**
 * dist is a String here rather than an int, so it carries whatever text was set.
 */
private String dist;
private String tag;
}
