/*
 * Describes one question with its id, type, data type, text, hint, keyword, bounds, default value,
 * mandatory flag, multiple flag and option list, all read-only.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private static final long serialVersionUID = 1L;
    private int dataType;
    private int defaultValue;
    private String desc;
    private String hint;
    /**
     * isMandatory is an int rather than a boolean, so callers test its number, not a true or false
     * value.
     */
    private int isMandatory;
    private String keyword;
    private int maxValue;
    /**
     * minValue is a String while maxValue is an int, so comparing the two needs a parse of
     * minValue first, for example "1" to 1.
     */
    private String minValue;
    private List<QuestionOptions> options;
    private int questionId;
    private int type;
    private boolean multiple;

    public int getDataType() {
        return dataType;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public String getDesc() {
        return desc;
    }

    public String getHint() {
        return hint;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public List<QuestionOptions> getOptions() {
        return options;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getType() {
        return type;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
