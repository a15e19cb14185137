/*
 * Serializable option entry that starts disabled, with an empty detail string.
 */
package com.soldelor.adapters;

import java.io.Serializable;

public class OptionItem implements Serializable {
	
	public String label, detail;
	public int index;
	public boolean enabled;
	
	public OptionItem() {
		this.enabled = false;
		this.detail = "";
	}
}
