/*
 * Holds one help item with a title, description, action name and an int action type; only the
 * title can be changed after creation.
 */
package com.soldelor.app.bean;

public class SubHelpItem {
    private String actionName;
    private int actionType;
    private String desc;
    private String title;

    public String getActionName() {
        return actionName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, so a caller can retitle an item in place.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
