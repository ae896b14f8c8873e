/*
 * Groups GetUrlsData entries under string keys, each key mapping to a list; the setter stores the
 * map reference it is given, and the getter returns that same reference.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;
import java.util.Map;

/**
 * The Class GetUrlsInfo.
 */
public class GetUrlsInfo implements IInfo {
	/**
	 * Null until setUrls is called.
	 */
	private Map<String, List<GetUrlsData>> urls;

	public Map<String, List<GetUrlsData>> getUrls() {
		return urls;
	}

	public void setUrls(Map<String, List<GetUrlsData>> urls) {
		this.urls = urls;
	}

	@Override
	public String toString() {
		return "GetUrlsInfo [urls=" + urls + "]";
	}
}
