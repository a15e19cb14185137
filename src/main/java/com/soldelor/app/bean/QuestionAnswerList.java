/*
 * Holds the two read-only strings q and a in a Serializable object with a fixed version id and no
 * setters.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class QuestionAnswerList implements Serializable {
    private static final long serialVersionUID = 1L;
    private String a;
    private String q;

    public String getA() {
        return a;
    }

    public String getQ() {
        return q;
    }
}
