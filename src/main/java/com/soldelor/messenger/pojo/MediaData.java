/*
 * Plain holder for one media send: the message it goes with, its type, a time, a single uri or a
 * list of uris, a url and a string list named cpn. It has no logic beyond getters and setters.
 */
package com.soldelor.messenger.pojo;

import java.util.List;

public class MediaData {
    private String conversationType;
    private List<String> cpn;
    private MyMessage message;
    private String msgType;
    private long timeStamp;
    private String uri;
    private List<String> uris;
    private String url;

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public List<String> getCpn() {
        return cpn;
    }

    public void setCpn(List<String> cpn) {
        this.cpn = cpn;
    }

    public MyMessage getMessage() {
        return message;
    }

    public void setMessage(MyMessage message) {
        this.message = message;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Unlike uris, uri has only a getter; no method here assigns it, so a MediaData filled through
     * its setters returns null here.
     */
    public String getUri() {
        return uri;
    }

    public List<String> getUris() {
        return uris;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
