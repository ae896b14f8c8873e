/*
 * Carries one URL entry as a type label, the URL text and an Integer priority, and is the element
 * type of the list held by UMSGetUrlsNewInfo. It can be built empty and filled by setters, or set
 * in one step through the three-argument constructor.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.core.common.types.api.IData;

public class GetUrlsResponseUrlNewWrapper implements IData {
	
	
	private String urlType;
	private String url;
	/**
	 * Boxed, so a priority can be absent (null) rather than zero, and toString then prints null.
	 */
	private Integer priority;
	
	public GetUrlsResponseUrlNewWrapper() {
		super();
	}
	
	public Integer getPriority() {
		return priority;
	}
	public String getUrl() {
		return url;
	}
	public String getUrlType() {
		return urlType;
	}
	
	
	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GetUrlsResponseUrlNewWrapper [urlType=");
		builder.append(urlType);
		builder.append(", url=");
		builder.append(url);
		builder.append(", priority=");
		builder.append(priority);
		builder.append("]");
		return builder.toString();
	}


	public GetUrlsResponseUrlNewWrapper(String urlType, String url,
			Integer priority) {
		super();
		this.urlType = urlType;
		this.url = url;
		this.priority = priority;
	}
	
}
