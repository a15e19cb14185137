/*
 * Serializable holder for a DetailList list, a QuestionAnswerList list, an ldm string and a back
 * link to a LeadSubmitRequest. Each of these is read and written directly.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class LeadView implements Serializable {
	private List<DetailList> detailList;
	/**
	 * LeadSubmitRequest also holds a LeadView, so the two can point at each other, and recursive
	 * walks of the graph need a visited check to stop.
	 */
	private LeadSubmitRequest leadSubmitRequest;
	private List<QuestionAnswerList> questionAnswerList;

	public List<DetailList> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<DetailList> detailList) {
		this.detailList = detailList;
	}

	public LeadSubmitRequest getLeadSubmitRequest() {
		return leadSubmitRequest;
	}

	public void setLeadSubmitRequest(LeadSubmitRequest leadSubmitRequest) {
		this.leadSubmitRequest = leadSubmitRequest;
	}

	public List<QuestionAnswerList> getQuestionAnswerList() {
		return questionAnswerList;
	}

	public void setQuestionAnswerList(
			List<QuestionAnswerList> questionAnswerList) {
		this.questionAnswerList = questionAnswerList;
	}

	private String ldm;

	public String getLdm() {
		return ldm;
	}

	public void setLdm(String ldm) {
		this.ldm = ldm;
	}

}
