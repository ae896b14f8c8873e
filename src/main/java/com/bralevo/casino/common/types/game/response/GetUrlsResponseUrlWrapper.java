/*
 * Pairs a URL with its type string and an Integer priority as a data object. It is built either
 * empty, to be filled later by setters, or all at once through the three-argument constructor.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class GetUrlsResponseUrlWrapper implements IData
{
	private String urlType;
	private String url;
	/**
	 * Boxed, so it may be null; nothing in this class orders wrappers by it.
	 */
	private Integer priority;

	public GetUrlsResponseUrlWrapper()
	{
	}

	/**
	 * Stores the three arguments as given; any of them may be null.
	 */
	public GetUrlsResponseUrlWrapper(final String urlType, final String url, final Integer priority)
	{
		this.urlType = urlType;
		this.url = url;
		this.priority = priority;
	}

	public Integer getPriority()
	{
		return priority;
	}

	public String getUrl()
	{
		return url;
	}

	public String getUrlType()
	{
		return urlType;
	}

	public void setPriority(final Integer priority)
	{
		this.priority = priority;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}

    /**
	 * @param urlType the urlType to set
	 */
	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}

	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
	 @Override
	 @GwtIncompatible
	 public String toString() {
		 return "GetUrlsResponseUrlWrapper [urlType=" + urlType + ", url=" + url + ", priority=" + priority + "]";
	 }

}
