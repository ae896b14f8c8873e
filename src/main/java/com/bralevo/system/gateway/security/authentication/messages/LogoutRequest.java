/*
 * Logout request message identified by SystemLogoutRequest, carrying one optional integer type
 * alongside what RequestMessage holds.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class LogoutRequest extends RequestMessage {

	private static final long serialVersionUID = 3670657232935516232L;

	public static final Integer ID = MessagesEnum.SystemLogoutRequest.getId();
	
	/**
	 * A boxed Integer, so it stays null when the sender never calls setType; toString then shows
	 * type=null.
	 */
	private Integer type;
	
	public LogoutRequest() {
		super(ID);
	}
	
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TypesUtils.getClassName(this.getClass()));
		sb.append("[type=").append(this.type);
		sb.append(", [").append(super.toString()).append("]]");
		return sb.toString();
	}
}
