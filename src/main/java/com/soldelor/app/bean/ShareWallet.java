/*
 * Holds one entry with a creation date, point, status, user name and profile picture, plus bId,
 * bName and bLogo, all read-only.
 */
package com.soldelor.app.bean;

public class ShareWallet {
    private String createdDate;
    /**
     * point is a String here, so summing points needs a parse first, for example "25" to 25.
     */
    private String point;
    private String profilePicture;
    private String status;
    /**
     * userId and bId are ints defaulting to 0 when absent, while the other seven fields are
     * Strings defaulting to null.
     */
    private int userId;
    private String userName;
    private int bId;
    private String bLogo;
    private String bName;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPoint() {
        return point;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getbId() {
        return bId;
    }

    public String getbLogo() {
        return bLogo;
    }

    public String getbName() {
        return bName;
    }
}
