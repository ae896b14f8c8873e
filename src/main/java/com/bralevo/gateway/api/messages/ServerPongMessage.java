/*
 * A plain request with no fields, tagged by the server-pong id, which is passed to the base
 * constructor; toString wraps the base class text in a class label, as the other message types
 * here do.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ServerPongMessage extends RequestMessage {
	private static final long serialVersionUID = -2761475982780511341L;
	public static Integer ID = MessagesEnum.ServerPong.getId();

	
	public ServerPongMessage() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ServerPongMessage [");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
	
}
