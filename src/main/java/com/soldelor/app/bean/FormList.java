/*
 * Serializable wrapper of one questionsList; getQuestionsList returns that list itself, not a
 * copy.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class FormList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Question> questionsList;

    public List<Question> getQuestionsList() {
        return questionsList;
    }
}
