/*
 * Holds one notification's type, message, sender and chattingTo strings with getters and setters;
 * mimfo can be set but has no getter in this class.
 */
package com.soldelor.app.bean;

public class NotificationType {
    private String chattingTo;
    private String message;
    private String sender;
    private String type;
    private String mimfo;

    public String getChattingTo() {
        return chattingTo;
    }

    public void setChattingTo(String chattingTo) {
        this.chattingTo = chattingTo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getType() {
        return type;
    }

    /**
     * type is a free-form String, so any value a caller sets is stored without checks.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setMimfo(String mimfo) {
        this.mimfo = mimfo;
    }
}
