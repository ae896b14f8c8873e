/*
 * A response with no payload of its own, tagged with the disconnect-due-to-inactivity id; the
 * constructor passes that id to the base class and toString wraps the base text in a class label.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class DisconnectDueToInActivityMessage extends ResponseMessage {
	private static final long serialVersionUID = -2761475982780511341L;
	public static Integer ID = MessagesEnum.DisconnectDueToInactivity.getId();

	
	public DisconnectDueToInActivityMessage() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DisconnectDueToInActivityMessage [");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
	
}
