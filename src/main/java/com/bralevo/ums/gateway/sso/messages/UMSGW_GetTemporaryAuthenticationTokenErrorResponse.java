/*
 * Error reply for the temporary authentication token request; it uses the same OGPBaseUmsgwError
 * payload type as the other gateway error replies.
 */
package com.bralevo.ums.gateway.sso.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error response carrying a OGPBaseUmsgwError payload.
 */
public class UMSGW_GetTemporaryAuthenticationTokenErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once at class load, and passed unchanged to every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetTemporaryAuthenticationTokenErrorResponse.getId();

	public UMSGW_GetTemporaryAuthenticationTokenErrorResponse() {
		super(ID);
	}
}
