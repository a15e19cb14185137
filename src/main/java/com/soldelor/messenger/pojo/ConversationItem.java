/*
 * Serializable record of one chat message as a conversation holds it: sender, ids, type, status,
 * timestamp, text, and optional attachments such as one media item or a media list, plus business,
 * deal, rate and lead payloads. Its only behaviour is its natural order, which sorts items by
 * timestamp, oldest first. Every field must itself be serializable, or Java serialization of an
 * item fails when that field is non-null.
 */
package com.soldelor.messenger.pojo;

import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.LeadGenerated;
import com.soldelor.app.bean.Rate;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.SearchedBusiness;
import java.io.Serializable;
import java.util.List;

public class ConversationItem implements Serializable, Comparable<ConversationItem> {
    /**
     * A fixed id keeps stored or passed items readable after compatible field changes; changing it
     * makes items serialized before the change fail to load.
     */
    private static final long serialVersionUID = 1L;
    private SearchedBusiness bizProfile;
    private Recent deal;
    private String from;
    private GoogleBizDetails googleBiz;
    private LeadGenerated lg;
    private Media media;
    /**
     * A list of media kept beside the single media field; this class does not tie the two
     * together, so either, both or neither may be set.
     */
    private List<Media> mel;
    private String message;
    private String msgId;
    private String msgType;
    private Rate rate;
    private String srcId;
    private int status;
    private long tStamp;
    private ContactCard contact;
    private String localMsgId;
    private LocationData location;
    private String sType;

    public SearchedBusiness getBizProfile() {
        return bizProfile;
    }

    public void setBizProfile(SearchedBusiness bizProfile) {
        this.bizProfile = bizProfile;
    }

    public Recent getDeal() {
        return deal;
    }

    public void setDeal(Recent deal) {
        this.deal = deal;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public GoogleBizDetails getGoogleBiz() {
        return googleBiz;
    }

    public void setGoogleBiz(GoogleBizDetails googleBiz) {
        this.googleBiz = googleBiz;
    }

    public LeadGenerated getLg() {
        return lg;
    }

    public void setLg(LeadGenerated lg) {
        this.lg = lg;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public List<Media> getMel() {
        return mel;
    }

    public void setMel(List<Media> mel) {
        this.mel = mel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long gettStamp() {
        return tStamp;
    }

    public void settStamp(long tStamp) {
        this.tStamp = tStamp;
    }

    public void setContact(ContactCard contact) {
        this.contact = contact;
    }

    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    /**
     * Compares the long timestamps instead of subtracting them, so a huge gap cannot overflow into
     * the wrong sign. Example: 100 against 250 gives -1, so Collections.sort puts the 100 item
     * first. Equal timestamps give 0 even when the items differ, so a sorted set using this order
     * keeps only one of them.
     */
    @Override
    public int compareTo(ConversationItem other) {
        return tStamp < other.tStamp ? -1 : (tStamp == other.tStamp ? 0 : 1);
    }
}
