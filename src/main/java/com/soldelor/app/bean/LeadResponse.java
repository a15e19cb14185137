/*
 * Collects a list of QA answers together with device, sub-category, user and bId strings, each
 * written through its own setter and null until set.
 */
package com.soldelor.app.bean;

import java.util.List;

public class LeadResponse {
    private List<QA> answerList;
    private String deviceId;
    private String subCatId;
    private String userId;
    private String bId;

    /**
     * Stores the given list reference as is, so later edits to that list by the caller also change
     * this response.
     */
    public void setAnswerList(List<QA> answerList) {
        this.answerList = answerList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }
}
