/*
 * Holds contact and link data for one help entry, with getters for every field and setters for
 * bId, bName and lUrl only; hasContact reports whether email, phone or url has a value.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Help implements Serializable {
    private static final long serialVersionUID = 1L;
    private String email;
    private String emailSubject;
    private String emailText;
    private String phone;
    private String url;
    private String bId;
    private String bName;
    private String lUrl;

    public String getEmail() {
        return email;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailText() {
        return emailText;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public String getbId() {
        return bId;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getlUrl() {
        return lUrl;
    }

    public void setlUrl(String lUrl) {
        this.lUrl = lUrl;
    }

    /**
     * Returns true when at least one of email, phone or url is non-null and non-empty; for example
     * email "", phone null and url "x" gives true, while all three null or empty gives false. The
     * other fields, lUrl included, are not checked.
     */
    public boolean hasContact() {
        return (email != null && email.length() > 0) || (phone != null && phone.length() > 0)
                || (url != null && url.length() > 0);
    }
}
