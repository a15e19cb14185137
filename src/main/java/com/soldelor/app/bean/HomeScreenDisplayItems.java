/*
 * Holds the icon URL and title of one home screen item, read-only and Serializable so a serialized
 * HomeScreen can carry its list of them.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class HomeScreenDisplayItems implements Serializable {
    private static final long serialVersionUID = 1L;
    private String iconUrl;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
