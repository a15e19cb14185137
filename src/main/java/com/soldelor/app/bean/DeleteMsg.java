/*
 * One DeleteChat.deleteNoti entry: a messageId and bId, set but never read here.
 */
package com.soldelor.app.bean;

public class DeleteMsg {
    private String messageId;
    private String bId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }
}
