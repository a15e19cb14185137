/*
 * Holds one follower entry as five read-only strings, dst, name, profile picture, user id and
 * tStamp.
 */
package com.soldelor.app.bean;

public class ParticularFollower {
    private String dst;
    private String name;
    private String profilePicture;
    private String userId;
    private String tStamp;

    public String getDst() {
        return dst;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * gettStamp keeps the lower-case t of the field tStamp in its name.
     */
    public String gettStamp() {
        return tStamp;
    }
}
