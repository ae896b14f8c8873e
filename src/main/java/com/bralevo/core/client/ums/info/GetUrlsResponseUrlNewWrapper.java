package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;

/**
 * One URL entry of a GetURLsNew reply: its type, address and priority.
 */
public class GetUrlsResponseUrlNewWrapper implements IData {

	private static final long serialVersionUID = 1L;

	private String urlType;
	private String url;
	private Integer priority;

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
		return "GetUrlsResponseUrlNewWrapper [urlType=" + urlType + ", url=" + url + ", priority=" + priority + "]";
	}
}
