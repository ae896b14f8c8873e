/*
 * Adds a serial version and a toString that wraps the parent's text in this class's name.
 */
package com.bralevo.system.common.types.api.connection;

/**
 * Payload of the error reply to a JoinContextRequest: the message and the request's correlation id.
 */
public class JoinContextError extends AbstractConnectionError {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "JoinContextError [" + super.toString() + "]";
	}
}
