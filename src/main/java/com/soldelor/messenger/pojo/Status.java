/*
 * Two read-only strings, c and msg; nothing here sets them.
 */
package com.soldelor.messenger.pojo;

public class Status {
    private String c;
    private String msg;

    public String getC() {
        return c;
    }

    public String getMsg() {
        return msg;
    }
}
