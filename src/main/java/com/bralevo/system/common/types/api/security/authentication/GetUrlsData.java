/*
 * Mutable pairing of a URL string with an integer priority, built through the no-argument
 * constructor and then setters.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IData;

/**
 * The Class GetUrlsData.
 */
public class GetUrlsData implements IData {
	private String url;
	/**
	 * Primitive int, so priority is 0 until set.
	 */
	private int priority;
	public GetUrlsData() { }
	public int getPriority() {
		return priority;
	}
	public String getUrl() {
		return url;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String toString() {
		return "GetUrlsData [url=" + url + ", priority=" + priority + "]";
	}
}
