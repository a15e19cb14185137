/*
 * Holds the content of one home screen, a background image URL, button text, title and a list of
 * display items, all read-only through getters.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class HomeScreen implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bgImageUrl;
    private String buttonText;
    /**
     * Returned as the stored reference, so callers see null when the list was never filled and
     * must check before iterating.
     */
    private List<HomeScreenDisplayItems> displayItemList;
    private String title;

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<HomeScreenDisplayItems> getDisplayItemList() {
        return displayItemList;
    }

    public String getTitle() {
        return title;
    }
}
