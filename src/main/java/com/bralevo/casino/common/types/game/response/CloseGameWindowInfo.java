/*
 * Error-type response that also carries a notification message. The int code is passed up to
 * AbstractCasinoGameError, and toString nests the superclass text inside this class's own output.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class CloseGameWindowInfo extends AbstractCasinoGameError
{
	private String notifyMessage;
	
	public CloseGameWindowInfo()
	{
		// The no-argument form uses code 0.
		super(0);
	}
	
	public CloseGameWindowInfo(int code)
	{
		super(code);
	}
	
	public String getNotifyMessage()
	{
		return notifyMessage;
	}
	
	public void setNotifyMessage(String notifyMessage)
	{
		this.notifyMessage = notifyMessage;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("CloseGameWindowInfo{");
		sb.append("notifyMessage='").append(notifyMessage).append('\'');
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}
}
