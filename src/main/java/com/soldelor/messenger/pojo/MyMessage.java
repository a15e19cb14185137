/*
 * Plain holder of an outgoing chat message: text, media type, a recipient list and many
 * short-named id and type strings, including a device id, a token and a count kept as a string. It
 * has no logic; only part of it can be read back, since most fields from cmType on only have
 * setters.
 */
package com.soldelor.messenger.pojo;

import java.util.ArrayList;
import java.util.List;

public class MyMessage {
    private String cmi;
    private String mediaType;
    private String message;
    /**
     * No setter or initializer exists for this list, so a MyMessage built with new returns null
     * from getRecepient.
     */
    private ArrayList<String> recepient;
    private String cId;
    private String rId;
    private String sType;
    private String cmType;
    private String count;
    private List<String> cpn;
    private String deviceId;
    private String msgType;
    private String token;
    private String bId;
    private String cType;
    private String sId;

    public String getCmi() {
        return cmi;
    }

    public void setCmi(String cmi) {
        this.cmi = cmi;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this message.
     */
    public ArrayList<String> getRecepient() {
        return recepient;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getrId() {
        return rId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    /**
     * From here on the fields only have setters; cmType, count, cpn, deviceId, msgType, token,
     * bId, cType and sId cannot be read back through this class.
     */
    public void setCmType(String cmType) {
        this.cmType = cmType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCpn(List<String> cpn) {
        this.cpn = cpn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
