/*
 * DataResponseMessage carries a CreateContextInfo as its data, and the constructor passes the ID
 * from MessagesEnum so that every instance is tagged with it.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.connection.CreateContextInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a CreateContextRequest: the id of the new context.
 */
public class CreateContextResponse extends DataResponseMessage<CreateContextInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.SystemCreateContextResponse.getId();

	public CreateContextResponse() {
		super(ID);
	}
}
