/*
 * Serializable tree node in which scl holds child LeadSubcategory nodes, and each child may have
 * its own scl. The node also holds the scId, sct, scLogo and formUrl strings.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LeadSubcategory implements Serializable {
    private String scId;
    private String sct;
    private String scLogo;
    private String formUrl;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * level is stored separately from the nesting in scl. Nothing here keeps it equal to a node's
     * depth, and it defaults to 0.
     */
    private int level;
    /**
     * This list is null until set, so code walking the tree must treat both null and an empty list
     * as a leaf.
     */
    private ArrayList<LeadSubcategory> scl;
   
    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public ArrayList<LeadSubcategory> getScl() {
        return scl;
    }

    public void setScl(ArrayList<LeadSubcategory> scl) {
        this.scl = scl;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSct() {
        return sct;
    }

    public void setSct(String sct) {
        this.sct = sct;
    }

    public String getScLogo() {
        return scLogo;
    }

    public void setScLogo(String scLogo) {
        this.scLogo = scLogo;
    }
}
