/*
 * Serializable record of one entry, made of mostly short-named string fields, an Address and three
 * int fields. Each accessor reads or writes a single field with no validation, so any string,
 * including null, is accepted. LeadSubmitRequest holds a list of these and LeadGenerated wraps
 * one, so Java serialization of those classes also writes this class, its Address and every field.
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes streams written earlier unreadable.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class LeadAcceptObject implements Serializable {
    private String id;
    private String st;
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
     * Address is the only field that is neither a String nor an int. Serializing an instance needs
     * the runtime Address object to be serializable, or writeObject throws
     * NotSerializableException.
     */
    private Address a;
    private String dt;
    private String cs;
    private String isDel;
    private String rt;
    private String bn;
    private String bTxt;
    private String rtc;
    private String ttl;
    private String qm;
    private String qs;
    private String mob;
	private String bt;
	/**
	 * The int fields fCount, csId and lrsStop default to 0 rather than null, so an unset value
	 * cannot be told apart from a real 0.
	 */
	private int fCount;
	private String bUrl;
	private String inMsg;
	private String in;
	private int csId;
	
	public String getMob() {
		return mob;
	}

	public void setMob(String mob) {
		this.mob = mob;
	}

	/**
	 * Accessor names keep the field's lowercase second letter, as in getfCount and getlId.
	 * java.beans.Introspector strips the prefix and lowercases only the first character, which
	 * gives property names fCount and lId that match the fields.
	 */
	public int getfCount() {
		return fCount;
	}

	public void setfCount(int fCount) {
		this.fCount = fCount;
	}

	/**
	 * @return the bTxt
	 */
	public String getbTxt() {
		return bTxt;
	}

	/**
	 * @param bTxt
	 *            the bTxt to set
	 */
	public void setbTxt(String bTxt) {
		this.bTxt = bTxt;
	}

	/**
	 * @return the rtc
	 */
	public String getRtc() {
		return rtc;
	}

	/**
	 * @param rtc
	 *            the rtc to set
	 */
	public void setRtc(String rtc) {
		this.rtc = rtc;
	}

	/**
	 * @return the in
	 */
	public String getIn() {
		return in;
	}

	/**
	 * @param in
	 *            the in to set
	 */
	public void setIn(String in) {
		this.in = in;
	}

	/**
	 * @return the inMsg
	 */
	public String getInMsg() {
		return inMsg;
	}

	/**
	 * @param inMsg
	 *            the inMsg to set
	 */
	public void setInMsg(String inMsg) {
		this.inMsg = inMsg;
	}

	public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getbUrl() {
        return bUrl;
    }
    
    public void setbUrl(String bUrl) {
        this.bUrl = bUrl;
    }
    
	public String getSt() {
		return st;
	}
	
	public void setSt(String st) {
		this.st = st;
	}
	
	public int getCsId() {
		return csId;
	}
	
	public void setCsId(int csId) {
		this.csId = csId;
	}
	
	public String getQs() {
        return qs;
    }
    
    public void setQs(String qs) {
        this.qs = qs;
    }

	/**
	 * Its place among the methods has no effect. Like the other int fields it starts at 0 and
	 * changes only through setLrsStop.
	 */
	private int lrsStop;
	/**
	 * @return the lrsStop
	 */
	public int getLrsStop() {
		return lrsStop;
	}

	/**
	 * @param lrsStop the lrsStop to set
	 */
	public void setLrsStop(int lrsStop) {
		this.lrsStop = lrsStop;
	}

	public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
    /**
     * Returns the stored Address reference itself, so changes made through it also show in this
     * object.
     */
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

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public String getQm() {
		return qm;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}
}
