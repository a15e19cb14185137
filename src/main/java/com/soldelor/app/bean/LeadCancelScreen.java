/*
 * Pairs the string t with a list of LeadCancelOption entries in co, both exposed only through
 * getters.
 */
package com.soldelor.app.bean;

import java.util.List;

public class LeadCancelScreen {
    private List<LeadCancelOption> co;
    private String t;

    public List<LeadCancelOption> getCo() {
        return co;
    }

    public String getT() {
        return t;
    }
}
