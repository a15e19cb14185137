/*
 * Pairs a token with a user id, both set through setters and null until then.
 */
package com.soldelor.app.bean;

public class Guest {
    private String token;
    private String userId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
