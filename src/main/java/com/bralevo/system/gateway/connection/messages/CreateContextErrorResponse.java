/*
 * DataResponseMessage carries a CreateContextError as its data, and the constructor passes the ID
 * from MessagesEnum so that every instance is tagged with it.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.connection.CreateContextError;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Error reply to a CreateContextRequest.
 */
public class CreateContextErrorResponse extends DataResponseMessage<CreateContextError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.SystemCreateContextErrorResponse.getId();

	public CreateContextErrorResponse() {
		super(ID);
	}
}
