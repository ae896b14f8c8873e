/*
 * Base class of client requests. It only passes the id to Message and wraps Message's toString
 * inside RequestMessage [ ].
 */
package com.bralevo.core.messages.api;

/**
 * Message sent by the client; subclasses pass their MessagesEnum id.
 */
public abstract class RequestMessage extends Message {

	private static final long serialVersionUID = 1L;

	public RequestMessage(Integer id) {
		super(id);
	}

	@Override
	public String toString() {
		return "RequestMessage [" + super.toString() + "]";
	}
}
