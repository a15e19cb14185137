/*
 * Plain holder whose eighteen fields each share a name and type with a field of LeadAcceptObject.
 * It lacks others such as st, qs, mob, bTxt, rtc and the int fields. Accessors store and return
 * references unchanged and accept null. It does not implement Serializable, so ObjectOutputStream
 * rejects it with NotSerializableException, unlike LeadAcceptObject.
 */
package com.soldelor.app.bean;

public class LeadAcceptObjectSocket {
	private String id;
	private String lId;
	private String sBy;
	private String aBy;
	private String ie;
	private String qp;
	private String da;
	private String bId;
	private String lUrl;
	private String bd;
	/**
	 * The Address is shared by reference: setA stores the caller's object and getA hands back that
	 * same one.
	 */
	private Address a;
	private String dt;
	private String cs;
	private String isDel;
	private String rt;
	private String bn;
	private String ttl;
	private String qm;

	public String getQm() {
		return qm;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Accessor names such as getlId and getsBy keep the field's lowercase second letter, so bean
	 * introspection maps them to the properties lId and sBy.
	 */
	public String getlId() {
		return lId;
	}

	public void setlId(String lId) {
		this.lId = lId;
	}

	public String getsBy() {
		return sBy;
	}

	public void setsBy(String sBy) {
		this.sBy = sBy;
	}

	public String getaBy() {
		return aBy;
	}

	public void setaBy(String aBy) {
		this.aBy = aBy;
	}

	public String getIe() {
		return ie;
	}

	public void setIe(String ie) {
		this.ie = ie;
	}

	public String getQp() {
		return qp;
	}

	public void setQp(String qp) {
		this.qp = qp;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getbId() {
		return bId;
	}

	public void setbId(String bId) {
		this.bId = bId;
	}

	public String getlUrl() {
		return lUrl;
	}

	public void setlUrl(String lUrl) {
		this.lUrl = lUrl;
	}

	public String getBn() {
		return bn;
	}

	public void setBn(String bn) {
		this.bn = bn;
	}

	public String getBd() {
		return bd;
	}

	public void setBd(String bd) {
		this.bd = bd;
	}

	public Address getA() {
		return a;
	}

	public void setA(Address a) {
		this.a = a;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public String getCs() {
		return cs;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public String getIsDel() {
		return isDel;
	}

	public void setIsDel(String isDel) {
		this.isDel = isDel;
	}

	public String getRt() {
		return rt;
	}

	public void setRt(String rt) {
		this.rt = rt;
	}

}
