/*
 * Adds only a serial version and a labelled toString to AbstractConnectionError.
 */
package com.bralevo.system.common.types.api.connection;

/**
 * Payload of the error reply to a CreateContextRequest: the message and the request's correlation id.
 */
public class CreateContextError extends AbstractConnectionError {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		// The parent's text appears inside the brackets.
		return "CreateContextError [" + super.toString() + "]";
	}
}
