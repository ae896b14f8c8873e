/*
 * Success reply for the temporary authentication token request; the constructor stamps each
 * instance with one fixed ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.sso.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.sso.response.GetTemporaryAuthenticationTokenInfo;

/**
 * Success response carrying a GetTemporaryAuthenticationTokenInfo payload.
 */
public class UMSGW_GetTemporaryAuthenticationTokenResponse extends DataResponseMessage<GetTemporaryAuthenticationTokenInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the error entry used by UMSGW_GetTemporaryAuthenticationTokenErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetTemporaryAuthenticationTokenResponse.getId();

	public UMSGW_GetTemporaryAuthenticationTokenResponse() {
		super(ID);
	}
}
