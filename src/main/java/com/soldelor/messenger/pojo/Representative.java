/*
 * Person record with user id, first and last name, a message and a status string; only userId and
 * fName can be set here, the other three only read.
 */
package com.soldelor.messenger.pojo;

public class Representative {
    private String message;
    private String status;
    private String userId;
    private String fName;
    private String lName;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return lName;
    }
}
