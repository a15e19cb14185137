/*
 * Represents one chat message as a mutable Serializable bean: strings for its scalar values plus a
 * Receiver, Sender, Deal, Biz, LocationData, ContactCard, a list of Media and a list of strings.
 * Every field is a private reference that starts at null and changes only through its setter.
 * Nothing is validated, copied or derived, so each getter returns exactly the object last stored.
 * MessageData holds one Chat in its c field.
 */
package com.soldelor.messenger.pojo;

import com.soldelor.app.bean.Biz;

import java.io.Serializable;
import java.util.List;

public class Chat implements Serializable{

    private Receiver r;
    private String id;
    private String ty;
    private String t;
    private Sender s;
    private String mInfo;
    /**
     * setMel stores the caller's list object itself, not a copy, so adding to or clearing that
     * list afterwards changes what getMel returns; an empty list and null stay distinct.
     */
    private List<Media> mel;
    private String tid;
    private Biz biz;
    private String sType;
    private String endUserName;
    private String cId;
    private String oId;
    private String bizOwnerId;
    private LocationData l;
    private String cmi;
    /**
     * cpn follows the same sharing rule as mel: setCpn keeps the given List reference rather than
     * copying it.
     */
    private List<String > cpn;
    private String rs;
    private String upgr;
    /**
     * deal refers to the same Deal type that NotificationData builds from JSON; Chat only holds
     * the reference and never reads into it.
     */
    private Deal deal;
    private String son;
    private ContactCard cc;


    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public List<String> getCpn() {
        return cpn;
    }

    public void setCpn(List<String> cpn) {
        this.cpn = cpn;
    }

    public String getmInfo() {
        return mInfo;
    }

    public String getUpgr() {
        return upgr;
    }

    public void setUpgr(String upgr) {
        this.upgr = upgr;
    }

    public void setmInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    public List<Media> getMel() {
        return mel;
    }

    public void setMel(List<Media> mel) {
        this.mel = mel;
    }

    public Biz getBiz() {
        return biz;
    }

    public void setBiz(Biz biz) {
        this.biz = biz;
    }

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getoId() {
        return oId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    public String getBizOwnerId() {
        return bizOwnerId;
    }

    public void setBizOwnerId(String bizOwnerId) {
        this.bizOwnerId = bizOwnerId;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getCmi() {
        return cmi;
    }

    public void setCmi(String cmi) {
        this.cmi = cmi;
    }

    /**
     * getR and getS return the nested Receiver and Sender objects themselves, so setting fields on
     * them changes this Chat's contents in place.
     */
    public Receiver getR() {
        return r;
    }

    public void setR(Receiver r) {
        this.r = r;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTy() {
        return ty;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public Sender getS() {
        return s;
    }

    public void setS(Sender s) {
        this.s = s;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSon() {
        return son;
    }

    public void setSon(String son) {
        this.son = son;
    }


    public ContactCard getCc() {
        return cc;
    }

    public void setCc(ContactCard cc) {
        this.cc = cc;
    }

    public LocationData getL() {
        return l;
    }

    public void setL(LocationData l) {
        this.l = l;
    }
}
