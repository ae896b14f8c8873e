/*
 * Success response for a block-status change; it wraps a SetPlayerBlockStatusInfo payload with the
 * enum-derived message ID.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerBlockStatusInfo;

public class UMSGW_SetPlayerBlockStatusResponse extends
        DataResponseMessage<SetPlayerBlockStatusInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once from the enum and passed to the superclass by both constructors, with or without
	 * the payload.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerBlockStatusResponse.getId();

	public UMSGW_SetPlayerBlockStatusResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerBlockStatusResponse(SetPlayerBlockStatusInfo data) {
		super(ID, data);
	}


}
