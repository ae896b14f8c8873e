/*
 * Same response shape as UMSGetUrlsInfo, but its list holds GetUrlsResponseUrlNewWrapper entries,
 * and correlation id handling comes from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class UMSGetUrlsNewInfo extends AbstractCorrelationIdInfo implements
		IInfo {

	private List<GetUrlsResponseUrlNewWrapper> urlList;

	public List<GetUrlsResponseUrlNewWrapper> getUrlList() {
		return urlList;
	}

	/**
	 * Stores the given list itself, not a copy; null is accepted, and getUrlList then returns
	 * null.
	 */
	public void setUrlList(List<GetUrlsResponseUrlNewWrapper> urlList) {
		this.urlList = urlList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGetUrlsNewInfo [urlList=");
		builder.append(urlList);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
