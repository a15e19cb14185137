/*
 * Wraps a RedeemType list in a serializable bean; the list reads null until setRedeemType is
 * called.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RedeemTypeobject implements Serializable {
	
	public List<RedeemType> getRedeemType() {
		return redeemType;
	}
	public void setRedeemType(List<RedeemType> redeemType) {
		this.redeemType = redeemType;
	}
	private List<RedeemType> redeemType;

}
