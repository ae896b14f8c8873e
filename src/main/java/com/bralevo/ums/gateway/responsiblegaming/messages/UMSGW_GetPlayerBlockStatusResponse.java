/*
 * Wraps a GetPlayerBlockStatusInfo payload in a data response message that carries the block
 * status response id from MessagesEnum. Either constructor passes the same id to the parent, with
 * or without a payload.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerBlockStatusInfo;

public class UMSGW_GetPlayerBlockStatusResponse extends DataResponseMessage<GetPlayerBlockStatusInfo> {
	private static final long serialVersionUID = 1L;
	/**
	 * Read from MessagesEnum once, when the class initializes, and handed to the parent by both
	 * constructors.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerBlockStatusResponse.getId();

	public UMSGW_GetPlayerBlockStatusResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerBlockStatusResponse(GetPlayerBlockStatusInfo data) {
		super(ID, data);
	}
}
