/*
 * Adds no fields. It uses the shared OGPBaseUmsgwError payload even though it sits in the
 * clientconfig package.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error response carrying a OGPBaseUmsgwError payload.
 */
public class UMSGW_GetURLsErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;

	/**
	 * The enum entry spells the name "URLS" with a capital S, unlike the class name. It is
	 * resolved once at class initialization.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSErrorResponse.getId();

	/**
	 * Always passes the class id.
	 */
	public UMSGW_GetURLsErrorResponse() {
		super(ID);
	}
}
