/*
 * Mutable response bean that adds a request id, an advisor tabs string and template and template
 * profile names to the fields of AbstractCasinoGameInfo. Its toString lists these four and then
 * appends the superclass text.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class ExtendedGameAdvisorInfo extends AbstractCasinoGameInfo
{
	/**
	 * Nullable Long; if it was never set, it prints as "null" in toString.
	 */
	private Long requestId;
	/**
	 * Kept as one string; nothing here parses or splits it.
	 */
	private String advisorTabs;
	private String templateName;
	private String templateProfileName;
	
	public String getAdvisorTabs()
	{
		return advisorTabs;
	}
	
	public Long getRequestId()
	{
		return requestId;
	}
	
	public String getTemplateName()
	{
		return templateName;
	}
	
	public String getTemplateProfileName()
	{
		return templateProfileName;
	}
	
	public void setAdvisorTabs( String advisorTabs )
	{
		this.advisorTabs = advisorTabs;
	}
	
	public void setRequestId( Long requestId )
	{
		this.requestId = requestId;
	}
	
	public void setTemplateName( String templateName )
	{
		this.templateName = templateName;
	}
	
	public void setTemplateProfileName( String templateProfileName )
	{
		this.templateProfileName = templateProfileName;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "ExtendedGameAdvisorInfo [requestId=" + requestId + ", advisorTabs=" + advisorTabs + ", templateName=" + templateName + ", templateProfileName=" + templateProfileName + ", " + super.toString() + "]";
	}
}
