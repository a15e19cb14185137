/*
 * Holds a response envelope of code, message and messageCode strings, a list of Errors and a Data
 * payload, all read-only.
 */
package com.soldelor.app.bean;

import java.util.List;

public class ServerResponse {
    /**
     * code is a String, so callers compare it as text rather than as a number.
     */
    private String code;
    private String message;
    private String messageCode;
    private List<Errors> errors;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public List<Errors> getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }
}
