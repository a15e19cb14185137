/*
 * Read-only view of a wallet answer: status and messages, totals, rewards and redeemable amount as
 * strings, lists of Points and RedeemType, and a next-page URL.
 */
package com.soldelor.app.bean;

import java.util.List;

public class Wallet {
    private String message;
    private String nextURL;
    /**
     * Both lists may be null when never filled, and their getters return the stored list itself
     * rather than a copy.
     */
    private List<Points> points;
    private String redeemOpMsg;
    private List<RedeemType> redeemType;
    private String redeemable;
    private String rewards;
    private String status;
    private String total;
    private String hMsg;

    public String getMessage() {
        return message;
    }

    public String getNextURL() {
        return nextURL;
    }

    public List<Points> getPoints() {
        return points;
    }

    public String getRedeemOpMsg() {
        return redeemOpMsg;
    }

    public List<RedeemType> getRedeemType() {
        return redeemType;
    }

    public String getRedeemable() {
        return redeemable;
    }

    public String getRewards() {
        return rewards;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String gethMsg() {
        return hMsg;
    }
}
