/*
 * Holds one option as an id, a title and an apiUrl, with the same three getters as
 * LeadCompleteOption and no setters.
 */
package com.soldelor.app.bean;

public class LeadSoldeLorOption {
    private String apiUrl;
    private String id;
    private String title;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
