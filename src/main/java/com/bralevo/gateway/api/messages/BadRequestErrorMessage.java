/*
 * A synchronous response that carries readable error text and an optional error identifier, tagged
 * with the bad-request id from the shared message enum. Both fields start null and are filled by
 * the one- or two-argument constructors or by the setters. toString prints both fields and then
 * the base class's own text.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.SynchronousResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class BadRequestErrorMessage extends SynchronousResponseMessage {
	/**
	 * A fixed text that callers can put in the message field; nothing in this class applies it
	 * automatically.
	 */
	public static final String SYSTEM_ERROR="Something went wrong. Try again later";
	private static final long serialVersionUID = -9014682114490474284L;
	public static Integer ID = MessagesEnum.BadRequestErrorMessage.getId();
	private String message = null;
	private String errorId;
	
	public BadRequestErrorMessage() {
		super(ID);
	}

	public String getErrorId() {
		return errorId;
	}

	public String getMessage() {
		return message;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BadRequestErrorMessage [message=");
		builder.append(message);
		builder.append(", errorId=");
		builder.append(errorId);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");

		return builder.toString();
	}

	public BadRequestErrorMessage( String message) {
		super(ID);
		this.message = message;
	}
	public BadRequestErrorMessage( String message, String errorId) {
		super(ID);
		this.message = message;
		this.errorId = errorId;
	}
	
}
