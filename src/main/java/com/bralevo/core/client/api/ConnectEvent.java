/*
 * Local event message that a connector dispatches through its event manager once connected.
 * Handlers react to it by registering for ConnectEvent.class.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.ResponseMessage;

/**
 * Fired by a connector once its socket is connected; local only, never on the wire.
 */
public class ConnectEvent extends ResponseMessage {

	public static final int ID = -100;

	private static final long serialVersionUID = 1L;

	public ConnectEvent() {
		super(ID);
	}

	@Override
	public String toString() {
		return "ConnectEvent [" + super.toString() + "]";
	}
}
