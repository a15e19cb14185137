/*
 * Pairs a title with an int icon, both fixed by the constructor; there are no setters, so the
 * class offers no way to change them later.
 */
package com.soldelor.app.bean;

public class NavDrawerItem {
    private String title;
    private int icon;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
