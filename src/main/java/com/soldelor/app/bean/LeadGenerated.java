/*
 * Serializable pair of a LeadViewSocket and a LeadAcceptObject. Serializing it also writes both
 * referenced objects, which must be serializable at runtime.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class LeadGenerated implements Serializable {
    private LeadViewSocket lv;
    private LeadAcceptObject q;
    public LeadViewSocket getLv() {
        return lv;
    }
    public void setLv(LeadViewSocket lv) {
        this.lv = lv;
    }
    public LeadAcceptObject getQ() {
        return q;
    }
    public void setQ(LeadAcceptObject q) {
        this.q = q;
    }
    
}
