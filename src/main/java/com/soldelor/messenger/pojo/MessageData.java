/*
 * Wraps one message record: a Chat, a Status, a LeadAcceptObject and three scalar values, each
 * stored and returned as given.
 */
package com.soldelor.messenger.pojo;

import com.soldelor.app.bean.LeadAcceptObject;

public class MessageData {

    private String at;
    private Chat c;
    private String dt;
    /**
     * dtc is a boxed Integer and may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer dtc;
    /**
     * q has no access modifier, so classes in this package can read or replace it directly,
     * bypassing getQ and setQ.
     */
    LeadAcceptObject q;
    private Status s;

    public LeadAcceptObject getQ() {
        return q;
    }

    public void setQ(LeadAcceptObject q) {
        this.q = q;
    }


    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public Integer getDtc() {
        return dtc;
    }

    public void setDtc(Integer dtc) {
        this.dtc = dtc;
    }

    public Status getS() {
        return s;
    }

    public void setS(Status s) {
        this.s = s;
    }

    public Chat getC() {
        return c;
    }

    public void setC(Chat c) {
        this.c = c;
    }
}
