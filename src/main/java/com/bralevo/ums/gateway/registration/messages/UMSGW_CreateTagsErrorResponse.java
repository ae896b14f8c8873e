/*
 * Adds no fields. The type argument fixes the payload to the shared OGPBaseUmsgwError type from
 * the authentication package.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error response carrying a OGPBaseUmsgwError payload.
 */
public class UMSGW_CreateTagsErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up once when the class initializes, so all instances carry the same id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCreateTagsErrorResponse.getId();

	/**
	 * Always passes the class id.
	 */
	public UMSGW_CreateTagsErrorResponse() {
		super(ID);
	}
}
