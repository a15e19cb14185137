/*
 * Holds one option of a Question, an int optionId, a description and a unit label, read-only and
 * Serializable so a Question holding a list of them can be serialized.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class QuestionOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    private String desc;
    private int optionId;
    private String unitLabel;

    public String getDesc() {
        return desc;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getUnitLabel() {
        return unitLabel;
    }
}
