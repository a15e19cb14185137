/*
 * Holds one redeem option, name, description, optionId, an int minP and the strings ot, prText and
 * psMsg, all read-only.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class RedeemOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    private String description;
    /**
     * minP is the only int field, so it defaults to 0 when not filled, while the String fields
     * default to null.
     */
    private int minP;
    private String name;
    private String optionId;
    private String ot;
    private String prText;
    private String psMsg;

    public String getDescription() {
        return description;
    }

    public int getMinP() {
        return minP;
    }

    public String getName() {
        return name;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOt() {
        return ot;
    }

    public String getPrText() {
        return prText;
    }

    public String getPsMsg() {
        return psMsg;
    }
}
