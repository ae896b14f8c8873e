/*
 * A synchronous response tagged with the client-pong id, with one optional string mode that stays
 * null until it is set.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.SynchronousResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ClientPongMessage extends SynchronousResponseMessage {
	private static final long serialVersionUID = -3974280810401579674L;
	public static Integer ID = MessagesEnum.ClientPong.getId();
	private String mode = null;
	
	public ClientPongMessage() {
		super(ID);
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The label is taken from the runtime class through TypesUtils rather than written as a
		// literal, unlike the sibling message types.
		builder.append(TypesUtils.getClassName(this.getClass()));
		builder.append(" [mode=");
		builder.append(mode);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
}
