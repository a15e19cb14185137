/*
 * Carries five strings for one request, dealId, dealName, source, rId and sId, each written
 * through its own setter and null until set.
 */
package com.soldelor.app.bean;

public class ShopStats {
    private String dealId;
    private String dealName;
    private String source;
    private String rId;
    private String sId;

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
