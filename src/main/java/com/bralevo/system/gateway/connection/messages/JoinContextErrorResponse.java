/*
 * DataResponseMessage carries a JoinContextError as its data, and the constructor passes the ID
 * from MessagesEnum so that every instance is tagged with it.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.connection.JoinContextError;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Error reply to a JoinContextRequest.
 */
public class JoinContextErrorResponse extends DataResponseMessage<JoinContextError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.SystemJoinContextErrorResponse.getId();

	public JoinContextErrorResponse() {
		super(ID);
	}
}
