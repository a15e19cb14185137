/*
 * Wraps a RedeemOptions list in a serializable bean; the setter stores the caller's list without
 * copying it.
 */
package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RedeemOptionsObject implements Serializable {
	
	public List<RedeemOptions> getRedeemOptions() {
		return redeemOptions;
	}

	public void setRedeemOptions(List<RedeemOptions> redeemOptions) {
		this.redeemOptions = redeemOptions;
	}

	private List<RedeemOptions> redeemOptions;

}
