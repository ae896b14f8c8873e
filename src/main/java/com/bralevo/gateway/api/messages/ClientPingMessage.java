/*
 * A synchronous request with no payload of its own, tagged only by the client-ping id, which the
 * constructor passes to the base class; toString wraps the base text in a class label.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ClientPingMessage extends SynchronousRequestMessage {
	private static final long serialVersionUID = -2761475982780511341L;
	public static Integer ID = MessagesEnum.ClientPing.getId();

	
	public ClientPingMessage() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientPingMessage [");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
}
