/*
 * Response payload holding a list of GetUrlsResponseUrlWrapper entries on top of the correlation
 * id data from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * This class represents GetURLs request response object info.
 *
 */
public class UMSGetUrlsInfo extends AbstractCorrelationIdInfo implements IInfo {

	private List<GetUrlsResponseUrlWrapper> urlList;

	public List<GetUrlsResponseUrlWrapper> getUrlList() {
		return urlList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * here.
	 */
	public void setUrlList(List<GetUrlsResponseUrlWrapper> urlList) {
		this.urlList = urlList;
	}

	/**
	 * Prints the list first, then nests the parent's toString inside its own brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGetUrlsInfo [urlList=");
		builder.append(urlList);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
