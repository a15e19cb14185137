package com.soldelor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The explicit serialVersionUID keeps older serialized forms readable across field changes; Help
 * and every BizProfile in brandList must be Serializable for writing to succeed.
 */
public class BrandsData implements Serializable {

	private static final long serialVersionUID = 8571381982272876340L;
	private String loadMoreUrl;
	private Help help;
	private List<BizProfile> brandList;

	/**
	 * @return the help
	 */
	public Help getHelp() {
		return help;
	}

	/**
	 * @param help
	 *            the help to set
	 */
	public void setHelp(Help help) {
		this.help = help;
	}

	/**
	 * @return the brandList
	 */
	public List<BizProfile> getBrandList() {
		return brandList;
	}

	/**
	 * @param brandList
	 *            the brandList to set
	 */
	public void setBrandList(List<BizProfile> brandList) {
		this.brandList = brandList;
	}

	/**
	 * @return the loadMoreUrl
	 */
	public String getLoadMoreUrl() {
		return loadMoreUrl;
	}

	/**
	 * @param loadMoreUrl
	 *            the loadMoreUrl to set
	 */
	public void setLoadMoreUrl(String loadMoreUrl) {
		this.loadMoreUrl = loadMoreUrl;
	}

}
