/*
 * Adds no fields. The type argument fixes the payload to the shared OGPBaseUmsgwError type.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error response carrying a OGPBaseUmsgwError payload.
 */
public class UMSGW_StartWindowSessionErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Drawn from UMSGW_UMSStartWindowSessionErrorResponse, whose name differs from the class name
	 * by the "UMS" prefix. It is evaluated once per class load.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartWindowSessionErrorResponse.getId();

	/**
	 * Always passes the class id.
	 */
	public UMSGW_StartWindowSessionErrorResponse() {
		super(ID);
	}
}
