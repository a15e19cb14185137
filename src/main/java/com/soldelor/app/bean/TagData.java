/*
 * Holds position, question id, option id, question type and mandatory flag as ints plus a tag
 * string, with getters and setters for every field except tag, which can only be set.
 */
package com.soldelor.app.bean;

public class TagData {
    /**
     * All int fields default to 0 when never set, so an unset optionId reads the same as an
     * explicit option 0.
     */
    private int isMandatory;
    private int optionId;
    private int position;
    private int questionId;
    private int questionType;
    private String tag;

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
