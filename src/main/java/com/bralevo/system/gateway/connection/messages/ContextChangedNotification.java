/*
 * Response message for a context change: the static ID comes from MessagesEnum, the constructor
 * passes it to ResponseMessage so that every instance carries it, and the new context id is a
 * mutable field.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Sent by the gateway when the connection was moved to another context: the id of that context.
 */
public class ContextChangedNotification extends ResponseMessage {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.SystemContextChangedNotification.getId();

	private String contextId;

	public ContextChangedNotification() {
		super(ID);
	}

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	@Override
	public String toString() {
		// Prints the context id before the parent's text.
		return "ContextChangedNotification [contextId=" + contextId + ", " + super.toString() + "]";
	}
}
