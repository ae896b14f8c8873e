/*
 * A response with no fields of its own, tagged by the server-ping id, which the constructor passes
 * to the base class; toString wraps the base class text in a class label.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ServerPingMessage extends ResponseMessage {
	private static final long serialVersionUID = -3974280810401579674L;
	public static Integer ID = MessagesEnum.ServerPing.getId();
	
	public ServerPingMessage() {
		super(ID);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ServerPingMessage [");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
}
