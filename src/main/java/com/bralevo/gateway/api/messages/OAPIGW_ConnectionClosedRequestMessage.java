/*
 * A plain request with no fields of its own, tagged with the connection-closed id from the shared
 * message enum; the id goes to the base constructor and toString wraps the base text in a class
 * label.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class OAPIGW_ConnectionClosedRequestMessage extends RequestMessage {
	private static final long serialVersionUID = -5118719976998549218L;
	public static Integer ID = MessagesEnum.OAPIGW_ConnectionClosedRequestMessage.getId();
	
	public OAPIGW_ConnectionClosedRequestMessage() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OAPIGW_ConnectionClosedRequestMessage [");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
	
}
