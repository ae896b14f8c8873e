/*
 * DataResponseMessage carries a JoinContextInfo as its data, and the constructor passes the
 * MessagesEnum ID so that every instance is tagged with it.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.connection.JoinContextInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a JoinContextRequest.
 */
public class JoinContextResponse extends DataResponseMessage<JoinContextInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.SystemJoinContextResponse.getId();

	public JoinContextResponse() {
		super(ID);
	}
}
