/*
 * Base class of server replies and of local events such as ConnectEvent and DisconnectEvent, which
 * use negative IDs. toString wraps Message's text.
 */
package com.bralevo.core.messages.api;

/**
 * Message received from the server (or fired locally as an event); subclasses pass their id.
 */
public abstract class ResponseMessage extends Message {

	private static final long serialVersionUID = 1L;

	public ResponseMessage(Integer id) {
		super(id);
	}

	@Override
	public String toString() {
		return "ResponseMessage [" + super.toString() + "]";
	}
}
