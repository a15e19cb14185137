/*
 * Holds one heading string and its list of SubHelpItem entries. The list is null until
 * setSubItemList is called, and no copy is made.
 */
package com.soldelor.app.bean;

import java.util.List;

public class HelpItem {
    private String heading;
    private List<SubHelpItem> subItemList;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public List<SubHelpItem> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<SubHelpItem> subItemList) {
        this.subItemList = subItemList;
    }
}
