/*
 * Holds one message String that no method here sets.
 */
package com.soldelor.app.bean;

public class Errors {
    private String message;

    public String getMessage() {
        return message;
    }
}
