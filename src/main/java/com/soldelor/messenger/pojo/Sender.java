/*
 * Holds one sender's values as ten String fields with plain accessors, and Chat keeps one in its s
 * field. Its fields are Receiver's eight plus ls and bs, with no shared supertype, so any copying
 * between the two must go field by field.
 */
package com.soldelor.messenger.pojo;

public class Sender {

    private String id;
    private String un;
    private String uimg;
    private String urt;
    private String uas;
    private String usm;
    /**
     * ls and bs have no counterpart in Receiver; like every other field here they stay null until
     * set and are never validated.
     */
    private String ls;
    private String bs;
    private String mBUrl;
    private String n;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getLs() {
        return ls;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getmBUrl() {
        return mBUrl;
    }

    public void setmBUrl(String mBUrl) {
        this.mBUrl = mBUrl;
    }

    public String getId() {
        return id;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUimg() {
        return uimg;
    }

    public void setUimg(String uimg) {
        this.uimg = uimg;
    }

    public String getUrt() {
        return urt;
    }

    public void setUrt(String urt) {
        this.urt = urt;
    }

    public String getUas() {
        return uas;
    }

    public void setUas(String uas) {
        this.uas = uas;
    }

    public String getUsm() {
        return usm;
    }

    public void setUsm(String usm) {
        this.usm = usm;
    }
}
