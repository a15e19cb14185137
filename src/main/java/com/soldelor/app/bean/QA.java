/*
 * Holds one answer to a question: question id and type as ints, free text, chosen option ids and
 * an AddressPojo, all set through setters.
 */
package com.soldelor.app.bean;

import java.util.List;

public class QA {
    private AddressPojo address;
    private String answer;
    /**
     * Holds the caller's list as passed, so later edits to that list also change this answer.
     */
    private List<Integer> optionId;
    private int questionId;
    private int questionType;

    public void setAddress(AddressPojo address) {
        this.address = address;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOptionId(List<Integer> optionId) {
        this.optionId = optionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
