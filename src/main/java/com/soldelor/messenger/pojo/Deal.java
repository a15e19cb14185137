/*
 * Holds the values of one deal as a mutable bean with no behaviour beyond its accessors.
 * NotificationData.fromCursor builds it from a stored JSON string through Gson, which under its
 * default mapping fills fields by name, so renaming a field changes which JSON key it reads.
 */
package com.soldelor.messenger.pojo;

public class Deal {

    private String n;
    private String tl;
    private String p;
    private String mBUrl;
    private String dimg;
    /**
     * dId is a boxed Long, so it reads null when never set; unboxing getdId() into a long in that
     * case throws NullPointerException.
     */
    private Long dId;
    /**
     * dt and isExt are primitive ints, so a value that was never set shows as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int dt;
    private int isExt;
    private String extUrl;
    private String subCatId;
    private String catId;

    /**
     * directChat, subCatListingUrl and formUrl are plain strings like the other text fields; no
     * format or URL shape is checked here.
     */
    private String directChat;
    private String subCatListingUrl;
    private String formUrl;

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public String getSubCatListingUrl() {
        return subCatListingUrl;
    }

    public void setSubCatListingUrl(String subCatListingUrl) {
        this.subCatListingUrl = subCatListingUrl;
    }

    public String getDirectChat() {
        return directChat;
    }

    public void setDirectChat(String directChat) {
        this.directChat = directChat;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public int getIsExt() {
        return isExt;
    }

    public void setIsExt(int isExt) {
        this.isExt = isExt;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public String getTl() {
        return tl;
    }

    public void setTl(String tl) {
        this.tl = tl;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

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

    public String getDimg() {
        return dimg;
    }

    public void setDimg(String dimg) {
        this.dimg = dimg;
    }

    public Long getdId() {
        return dId;
    }

    public void setdId(Long dId) {
        this.dId = dId;
    }
}
