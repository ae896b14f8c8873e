/*
 * Holds a single dialog identifier in a mutable IInfo bean; toString prints only that id.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class DialogCloseInfo implements IInfo
{
	/**
	 * Pins the serialization version, so serialized instances stay readable while this value is
	 * unchanged.
	 */
	private static final long	serialVersionUID	= -7102206677267062561L;
	
	private String dialogId;
	
	public String getDialogId()
	{
		return dialogId;
	}
	
	public void setDialogId( String dialogId )
	{
		this.dialogId = dialogId;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "DialogCloseInfo [dialogId=" + dialogId + "]";
	}
}
