/*
 * Local event message that a connector dispatches through its event manager after the connection
 * ends.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.ResponseMessage;

/**
 * Fired by a connector when its socket is closed or lost; local only, never on the wire.
 */
public class DisconnectEvent extends ResponseMessage {

	/**
	 * Set one below ConnectEvent's -100, so the two events keep distinct IDs.
	 */
	public static final int ID = -101;

	private static final long serialVersionUID = 1L;

	public DisconnectEvent() {
		super(ID);
	}

	@Override
	public String toString() {
		return "DisconnectEvent [" + super.toString() + "]";
	}
}
