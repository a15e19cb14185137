/*
 * Plain holder of a description, price text, an integer minP and two message and option strings.
 * The accessors read and write fields directly, without validation.
 */
package com.soldelor.app.bean;

public class CustomData {
    private String desc;
    private String priceTxt;
    private String ot;
    /**
     * minP starts at 0 and is never derived from priceTxt. Updating one leaves the other
     * unchanged.
     */
    private int minP;
    private String psMsg;
    private String optionId;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPriceTxt() {
        return priceTxt;
    }

    public void setPriceTxt(String priceTxt) {
        this.priceTxt = priceTxt;
    }

    public String getOt() {
        return ot;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public int getMinP() {
        return minP;
    }

    public void setMinP(int minP) {
        this.minP = minP;
    }

    public String getPsMsg() {
        return psMsg;
    }

    public void setPsMsg(String psMsg) {
        this.psMsg = psMsg;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
