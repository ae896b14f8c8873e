/*
 * Describes a dialog message: an id, an optional error code, a message text and string parameters,
 * on top of the fields of AbstractCasinoGameInfo. Its toString renders the parameter list through
 * the private helper below rather than List.toString.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

public class DialogMessageInfo extends AbstractCasinoGameInfo
{
	private static final long	serialVersionUID	= -7102206677267062561L;
	
	private String dialogId;
	private ArrayList< String > params;
	private Long errorCode;
	private String message;
	
	public String getDialogId()
	{
		return dialogId;
	}
	
	public Long getErrorCode()
	{
		return errorCode;
	}
	
	public String getMessage()
	{
		return message;
	}
	
	public ArrayList< String > getParams()
	{
		return params;
	}
	
	public void setDialogId( String dialogId )
	{
		this.dialogId = dialogId;
	}
	
	public void setErrorCode( Long errorCode )
	{
		this.errorCode = errorCode;
	}
	
	public void setMessage( String message )
	{
		this.message = message;
	}
	
	public void setParams( ArrayList< String > params )
	{
		this.params = params;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "DialogMessageInfo [dialogId=" + dialogId + ", params=" + toString(params) + ", errorCode=" + errorCode + ", message=" + message + ", " + super.toString()
				+ "]";
	}
	
	/**
	 * Joins the elements inside brackets with no separator, so ["a","b"] gives "[ab]". An empty
	 * list gives "[]", while a null list gives an empty string rather than "[]".
	 */
	private String toString(final List< String > params)
	{
		if(params == null)
		{
			return "";
		}
		final StringBuilder result = new StringBuilder("[");
		for(int i =0; i < params.size(); i++)
		{
			result.append(params.get(i));
		}
		
		return result.append("]").toString();
	}
}
