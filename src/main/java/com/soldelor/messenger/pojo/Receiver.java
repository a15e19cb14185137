/*
 * Holds one receiver's values as eight String fields with plain accessors, and Chat keeps one in
 * its r field. It carries the same fields as Sender minus ls and bs, but the two types share no
 * supertype, so code handling both must treat them separately.
 */
package com.soldelor.messenger.pojo;

public class Receiver {


    /**
     * No field is checked or defaulted; each getter returns null until its setter has run.
     */
    private String id;
    private String un;
    private String uimg;
    private String urt;
    private String uas;
    private String usm;
    private String mBUrl;
    private String n;


    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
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
