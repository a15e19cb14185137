/*
 * Serializable record of one listing's profile: many independent fields, mostly strings, plus a
 * nested Address, Timing and Recent, and lists of Video, Picture, SubCategory and SerLocation.
 * Every accessor is a direct read or write with no checks, so callers own validation and any
 * parsing of numeric-looking strings. Setters keep the passed object or list itself, so later
 * changes the caller makes to that list show up in this profile. BizList and BrandsData hold lists
 * of it, and Data holds single instances as well as a BizList.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BizProfile implements Serializable {
	/**
	 * Fixed at 1L, so the stream identifier does not change when fields are added or removed.
	 * Deserializing an older stream then falls back to default matching: fields the class no
	 * longer has are skipped, and new fields stay null or 0.
	 */
	private static final long serialVersionUID = 1L;
	private String oId;
	private String bId;

	private String bName;

	private String sText;
	private String desc;
	private String add;
	private String mob;
	private String lUrl;
	private String cCount;
	private String fCount;
	private String vCount;
	private String tag;
	/**
	 * Coordinates are kept as text, as is dist. Any arithmetic on them must parse first, and a
	 * null or malformed value only fails at that point.
	 */
	private String lat;
	private String lon;
	private String subCatId;
	private String catId;
	private String follow;
	private String subCatName;
	/**
	 * This is an int rather than a string, so an unset profile reports 0 rather than null. The
	 * same holds for recentUpdate, hasDeal, chatEnabled, callEnabled and directChat.
	 */
	private int isChanged;
	private String dist;
	/**
	 * Java serialization of a profile needs every object actually held in these list and nested
	 * fields to be serializable at runtime; otherwise writeObject throws NotSerializableException.
	 */
	private List<Video> video;
	private String cEmail;
	private String rEmail;
	private List<Picture> picture;

	private Address address;
	private String subCategoryFormUrl;
	private String subCatListingUrl;
	private String message;
	private List<SubCategory> subCategory;

	private String webSite;
	private String brandName;
	private String isBranded;
	/**
	 * This field is declared as ArrayList rather than List, so setServiceLocation accepts only an
	 * ArrayList or a subclass, unlike the List-typed video, picture and subCategory setters.
	 */
	private ArrayList<SerLocation> serviceLocation;
	private String bizShareContent;
	private String brandKey;

	private String businessType;
	private String shareUrl;
	private String isAdmin;
	private Timing timing;
	private int recentUpdate;
	private String brandPicUrl;
	private int hasDeal;
	private String totalBranch;
	private String status;
	/**
	 * This uses the same Recent type as Data.dealData. It is independent of the int recentUpdate,
	 * and setting one never changes the other.
	 */
	private Recent recentUpdateData;
	private String emailVerificationStatus;
	private String tagLine;

	/**
	 * msg is separate from message and the two are never synced, so code that reads one will not
	 * see text stored in the other.
	 */
	private String msg;
	private int chatEnabled;
	private int callEnabled;
	private int directChat;

	public String getBizShareContent() {
		return bizShareContent;
	}

	public void setBizShareContent(String bizShareContent) {
		this.bizShareContent = bizShareContent;
	}

	public ArrayList<SerLocation> getServiceLocation() {
		return serviceLocation;
	}

	public void setServiceLocation(ArrayList<SerLocation> serviceLocation) {
		this.serviceLocation = serviceLocation;
	}

	public String getSubCategoryFormUrl() {
		return subCategoryFormUrl;
	}

	public void setSubCategoryFormUrl(String subCategoryFormUrl) {
		this.subCategoryFormUrl = subCategoryFormUrl;
	}

	public String getSubCatListingUrl() {
		return subCatListingUrl;
	}

	public void setSubCatListingUrl(String subCatListingUrl) {
		this.subCatListingUrl = subCatListingUrl;
	}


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

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getsText() {
		return sText;
	}

	public void setsText(String sText) {
		this.sText = sText;
	}

	public int getChatEnabled() {
		return chatEnabled;
	}

	public void setChatEnabled(int chatEnabled) {
		this.chatEnabled = chatEnabled;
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

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public List<SubCategory> getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(List<SubCategory> subCategory) {
		this.subCategory = subCategory;
	}

	public int getRecentUpdate() {
		return recentUpdate;
	}

	public void setRecentUpdate(int recentUpdate) {
		this.recentUpdate = recentUpdate;
	}

	/**
	 * This flag is held as a string, not a boolean, like isAdmin and follow. Null means it was
	 * never set, and no accessor maps text to true or false.
	 */
	public String getIsBranded() {
		return isBranded;
	}

	public void setIsBranded(String isBranded) {
		this.isBranded = isBranded;
	}

	/**
	 * The branch total is a string and is not derived from serviceLocation, so the two can
	 * disagree.
	 */
	public String getTotalBranch() {
		return totalBranch;
	}

	public void setTotalBranch(String totalBranch) {
		this.totalBranch = totalBranch;
	}

	public Recent getRecentUpdateData() {
		return recentUpdateData;
	}

	public void setRecentUpdateData(Recent recentUpdateData) {
		this.recentUpdateData = recentUpdateData;
	}

	public String getTagLine() {
		return tagLine;
	}

	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public String getBrandPicUrl() {
		return brandPicUrl;
	}

	public void setBrandPicUrl(String brandPicUrl) {
		this.brandPicUrl = brandPicUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandKey() {
		return brandKey;
	}

	public void setBrandKey(String brandKey) {
		this.brandKey = brandKey;
	}


	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	/**
	 * uId and fd are declared after their accessors. Field order has no effect in Java, and both
	 * start as null.
	 */
	private String uId;

	public String getFd() {
		return fd;
	}

	public void setFd(String fd) {
		this.fd = fd;
	}

	private String fd;

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public Timing getTiming() {
		return timing;
	}

	public void setTiming(Timing timing) {
		this.timing = timing;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getEmailVerificationStatus() {
		return emailVerificationStatus;
	}

	public void setEmailVerificationStatus(String emailVerificationStatus) {
		this.emailVerificationStatus = emailVerificationStatus;
	}

	public String getDist() {
		return dist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	/**
	 * @return the video
	 */
	public List<Video> getVideo() {
		return video;
	}

	/**
	 * @param video
	 *            the video to set
	 */
	public void setVideo(List<Video> video) {
		this.video = video;
	}

	/**
	 * @return the cEmail
	 */
	public String getcEmail() {
		return cEmail;
	}

	/**
	 * @param cEmail
	 *            the cEmail to set
	 */
	public void setcEmail(String cEmail) {
		this.cEmail = cEmail;
	}

	/**
	 * @return the rEmail
	 */
	public String getrEmail() {
		return rEmail;
	}

	/**
	 * @param rEmail
	 *            the rEmail to set
	 */
	public void setrEmail(String rEmail) {
		this.rEmail = rEmail;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * @return the picture
	 */
	public List<Picture> getPicture() {
		return picture;
	}

	/**
	 * @param picture
	 *            the picture to set
	 */
	public void setPicture(List<Picture> picture) {
		this.picture = picture;
	}

	/**
	 * @return the isChanged
	 */
	public int getIsChanged() {
		return isChanged;
	}

	/**
	 * @param isChanged
	 *            the isChanged to set
	 */
	public void setIsChanged(int isChanged) {
		this.isChanged = isChanged;
	}

	/**
	 * @return the subCatId
	 */
	public String getSubCatId() {
		return subCatId;
	}

	/**
	 * @param subCatId
	 *            the subCatId to set
	 */
	public void setSubCatId(String subCatId) {
		this.subCatId = subCatId;
	}

	public String getFollow() {
		return follow;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * The counts are strings, so comparing them compares text: "9" sorts after "10". Parse them
	 * before any numeric comparison.
	 */
	public String getvCount() {
		return vCount;
	}

	public void setvCount(String vCount) {
		this.vCount = vCount;
	}

	public String getcCount() {
		return cCount;
	}

	public void setcCount(String cCount) {
		this.cCount = cCount;
	}

	public String getfCount() {
		return fCount;
	}

	public void setfCount(String fCount) {
		this.fCount = fCount;
	}

	public String getSubCatName() {
		return subCatName;
	}

	public void setSubCatName(String subCatName) {
		this.subCatName = subCatName;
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

	/**
	 * The lowercase letter after get matches the field name. Renaming this to getOId would change
	 * the property name to "OId" for bean-style tooling that derives names from accessors.
	 */
	public String getoId() {
		return oId;
	}

	public void setoId(String oId) {
		this.oId = oId;
	}

	/**
	 * bId is a String here, while Data keeps its own bId as a long, so moving a value between them
	 * needs parsing or formatting.
	 */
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

	public String getlUrl() {
		return lUrl;
	}

	public void setlUrl(String lUrl) {
		this.lUrl = lUrl;
	}

	/**
	 * add is plain text, separate from the structured address field. Updating one leaves the other
	 * as it was.
	 */
	public String getAdd() {
		return add;
	}

	public void setAdd(String add) {
		this.add = add;
	}
}
