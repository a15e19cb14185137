/*
 * Describes one media item as a Serializable mutable bean, and Chat keeps a list of these in its
 * mel field. Apart from the int status, every field is a String holding whatever the caller
 * stored, null until set.
 */
package com.soldelor.messenger.pojo;

import java.io.Serializable;

public class Media implements Serializable {

    private String ty;
    private String id;
    private String mt;
    private String s;
    private String caption;
    private String mUrl;
    private String d;
    private String fe;
    private String mBUrl;
    private String lPath;

    /**
     * status is a primitive int, so a Media that was never given one reports 0; no set of allowed
     * values is enforced here. Since every field is a String or an int, the whole object
     * serializes without further work.
     */
    private int status;


    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getmBUrl() {
        return mBUrl;
    }

    public void setmBUrl(String mBUrl) {
        this.mBUrl = mBUrl;
    }

    public String getFe() {
        return fe;
    }

    public void setFe(String fe) {
        this.fe = fe;
    }

    public String getlPath() {
        return lPath;
    }

    public void setlPath(String lPath) {
        this.lPath = lPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTy() {
        return ty;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
