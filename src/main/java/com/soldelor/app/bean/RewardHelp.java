/*
 * Holds one HelpItem list, which the setter stores by reference without copying.
 */
package com.soldelor.app.bean;

import java.util.List;

public class RewardHelp {
	public List<HelpItem> getHelpItemList() {
		return helpItemList;
	}
	public void setHelpItemList(List<HelpItem> helpItemList) {
		this.helpItemList = helpItemList;
	}
	private List<HelpItem> helpItemList;

}
