/*
 * Notification that carries a BalanceInfo under the SystemUserBalanceNotification id. It is
 * created either empty and filled through setBalanceInfo, or directly through the argument
 * constructor.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.BalanceInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class UserBalanceNotification extends ResponseMessage {

	private static final long serialVersionUID = -4013766150901937635L;
	
	public static final Integer ID = MessagesEnum.SystemUserBalanceNotification.getId();

	/**
	 * Null until set; toString prints it through BalanceInfo's own toString, or as null.
	 */
	private BalanceInfo balanceInfo = null;

	public UserBalanceNotification() {
		super(ID);
	}

	public BalanceInfo getBalanceInfo() {
		return balanceInfo;
	}

	public void setBalanceInfo(BalanceInfo balanceInfo) {
		this.balanceInfo = balanceInfo;
	}

	@Override
	public String toString() {
		return TypesUtils.getClassName(this.getClass())+"[balanceInfo=" +
				this.balanceInfo +
				", "+
				super.toString()+
				"]";
	}

	/**
	 * Uses the same id as the no-argument constructor, so a receiver cannot tell which form built
	 * the message.
	 */
	public UserBalanceNotification(BalanceInfo balanceInfo) {
		super(ID);
		this.balanceInfo = balanceInfo;
	}
	
}
