/*
 * Serializable holder of formList, homeScreen, searchResult and five scalar fields; no method here
 * sets them, so they read null, and responseType 0, until filled from outside.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Form implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<FormList> formList;
    private HomeScreen homeScreen;
    private String mbUrl;
    private int responseType;
    private String scb;
    private ArrayList<GenericSearchObj> searchResult;
    private String title;
    private String lUrl;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this Form.
     */
    public List<FormList> getFormList() {
        return formList;
    }

    public HomeScreen getHomeScreen() {
        return homeScreen;
    }

    public String getMbUrl() {
        return mbUrl;
    }

    public int getResponseType() {
        return responseType;
    }

    public String getScb() {
        return scb;
    }

    public ArrayList<GenericSearchObj> getSearchResult() {
        return searchResult;
    }

    public String getTitle() {
        return title;
    }

    public String getlUrl() {
        return lUrl;
    }
}
