/*
 * Describes one redeem type with an int id and point value, name, description, logo and media ids,
 * a price string, buy-now data, a tag, a type and three nested lists of Circle, Operator and
 * RedeemOptions entries, all read-only.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RedeemType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String buyNowUrl;
    /**
     * Each of the three list fields is returned as the stored reference and may be null, so
     * callers must check before iterating.
     */
    private List<Circle> circles;
    private String description;
    private int id;
    private String logoFileId;
    private String mediaBaseUrl;
    private String name;
    private List<Operator> operators;
    /**
     * point is an int while price is a String, so any arithmetic on price needs a parse first, for
     * example "10" to 10.
     */
    private int point;
    private String price;
    private List<RedeemOptions> redeemOptions;
    /**
     * showBuyNow is a String rather than a boolean, so callers compare its text.
     */
    private String showBuyNow;
    private String tag;
    private String type;

    public String getBuyNowUrl() {
        return buyNowUrl;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLogoFileId() {
        return logoFileId;
    }

    public String getMediaBaseUrl() {
        return mediaBaseUrl;
    }

    public String getName() {
        return name;
    }

    public List<Operator> getOperators() {
        return operators;
    }

    public int getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public List<RedeemOptions> getRedeemOptions() {
        return redeemOptions;
    }

    public String getShowBuyNow() {
        return showBuyNow;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}
