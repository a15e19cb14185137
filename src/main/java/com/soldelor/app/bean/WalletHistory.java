/*
 * Read-only entry of wallet history with texts, a logo URL, points, rewards and colour and label
 * strings.
 */
package com.soldelor.app.bean;

public class WalletHistory {
    private String lastUpdated;
    private String logoUrl;
    private String message;
    /**
     * pgAmount is the only numeric field, so it defaults to 0 where the string fields default to
     * null.
     */
    private int pgAmount;
    private String point;
    private String rewards;
    private String userId;
    private String sColor;
    private String sText;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getPgAmount() {
        return pgAmount;
    }

    public String getPoint() {
        return point;
    }

    public String getRewards() {
        return rewards;
    }

    public String getUserId() {
        return userId;
    }

    public String getsColor() {
        return sColor;
    }

    public String getsText() {
        return sText;
    }
}
