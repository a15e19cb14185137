/*
 * Serializable aggregate of one request's identifiers, state strings and schedule strings, plus a
 * list of LeadAcceptObject quotations, a list of LeadRequestState entries and a LeadView.
 * Accessors store and return references unchanged, so lists handed in are shared with the caller
 * and may be null. LeadView holds a LeadSubmitRequest, so this class and LeadView can reference
 * each other, and the object graph may contain a cycle. No serialVersionUID is declared, so the
 * computed one changes whenever fields change.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeadSubmitRequest implements Serializable {
	private String leadId;
	private String catId;
	private String subCatId;
	private String userId;
	private String adminId;
	private String quotedPrice;
	private String dateCreated;
	/**
	 * This field is typed as ArrayList, so setQuotationList accepts only that class or a subclass,
	 * and a plain List must first be copied into one.
	 */
	private ArrayList<LeadAcceptObject> quotationList;

	private String formId;
	private String answerJson;
	private String currentState;
	private String assignedTo;
	private String responseText;
	private String title;
	private String scLogo;
	private String cancelApi;
	/**
	 * csId and lrsStop are ints, so an unset value reads as 0, while the string fields default to
	 * null.
	 */
	private int csId;
	private List<LeadRequestState> lrsList;
	/**
	 * When leadView.getLeadSubmitRequest() returns this same object, any code that follows both
	 * links without tracking visited objects never terminates. Java serialization handles such a
	 * cycle by writing back-references.
	 */
	private LeadView leadView;
	private String bgImgUrl;
	private String desc;
	private String scheduledTime;
	private String scheduledDateTime;
	private String rtc;
	private int lrsStop;

	/**
	 * scheduledDateTime and scheduledTime are plain strings stored independently. Nothing here
	 * derives one from the other or checks their format.
	 */
	public String getScheduledDateTime() {
		return scheduledDateTime;
	}

	public void setScheduledDateTime(String scheduledDateTime) {
		this.scheduledDateTime = scheduledDateTime;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getScheduledTime() {
		return scheduledTime;
	}

	public void setScheduledTime(String scheduledTime) {
		this.scheduledTime = scheduledTime;
	}

	public String getRtc() {
		return rtc;
	}

	public void setRtc(String rtc) {
		this.rtc = rtc;
	}

	public int getCsId() {
		return csId;
	}

	public void setCsId(int csId) {
		this.csId = csId;
	}

	/**
	 * Returns the stored list itself, so callers that add or remove entries change this object's
	 * state.
	 */
	public List<LeadRequestState> getLrsList() {
		return this.lrsList;
	}

	public void setLrsList(List<LeadRequestState> lrsList) {
		this.lrsList = lrsList;
	}

	/**
	 * @return the lrsStop
	 */
	public int getLrsStop() {
		return lrsStop;
	}

	/**
	 * @param lrsStop
	 *            the lrsStop to set
	 */
	public void setLrsStop(int lrsStop) {
		this.lrsStop = lrsStop;
	}

	public String getBgImgUrl() {
		return bgImgUrl;
	}

	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	public LeadView getLeadView() {
		return leadView;
	}

	public void setLeadView(LeadView leadView) {
		this.leadView = leadView;
	}

	public String getLeadId() {
		return leadId;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getSubCatId() {
		return subCatId;
	}

	public void setSubCatId(String subCatId) {
		this.subCatId = subCatId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getAnswerJson() {
		return answerJson;
	}

	public void setAnswerJson(String answerJson) {
		this.answerJson = answerJson;
	}

	public String getCurrentState() {
		return currentState;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public String getScLogo() {
		return scLogo;
	}

	public void setScLogo(String scLogo) {
		this.scLogo = scLogo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAdminId() {
		return adminId;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public String getQuotedPrice() {
		return quotedPrice;
	}

	public void setQuotedPrice(String quotedPrice) {
		this.quotedPrice = quotedPrice;
	}

	public ArrayList<LeadAcceptObject> getQuotationList() {
		return quotationList;
	}

	public void setQuotationList(ArrayList<LeadAcceptObject> quotationList) {
		this.quotationList = quotationList;
	}

	public String getResponseText() {
		return responseText;
	}

	/**
	 * The parameter name differs from the field, but the value is assigned to responseText just as
	 * in the other setters.
	 */
	public void setResponseText(String response_text) {
		this.responseText = response_text;
	}

	public String getCancelApi() {
		return cancelApi;
	}

	public void setCancelApi(String cancelApi) {
		this.cancelApi = cancelApi;
	}
}
