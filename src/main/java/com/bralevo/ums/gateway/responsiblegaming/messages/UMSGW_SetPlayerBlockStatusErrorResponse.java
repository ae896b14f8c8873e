/*
 * Error response for a block-status change that pairs a SetPlayerBlockStatusError payload with the
 * enum-derived ID; the payload can be supplied at construction or left out.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerBlockStatusError;

public class UMSGW_SetPlayerBlockStatusErrorResponse extends
		DataResponseMessage<SetPlayerBlockStatusError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Same value for every instance, passed to the superclass by both constructors.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerBlockStatusErrorResponse.getId();

	public UMSGW_SetPlayerBlockStatusErrorResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerBlockStatusErrorResponse(SetPlayerBlockStatusError data) {
		super(ID, data);
	}
}
