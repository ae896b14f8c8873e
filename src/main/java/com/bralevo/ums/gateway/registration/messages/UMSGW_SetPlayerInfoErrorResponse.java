/*
 * Adds no fields. Unlike most error responses here, its payload is the registration-specific
 * SetPlayerInfoError rather than OGPBaseUmsgwError.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SetPlayerInfoError;

/**
 * Error response carrying a SetPlayerInfoError payload.
 */
public class UMSGW_SetPlayerInfoErrorResponse extends DataResponseMessage<SetPlayerInfoError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once when the class initializes and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerInfoErrorResponse.getId();

	/**
	 * Always passes the class id.
	 */
	public UMSGW_SetPlayerInfoErrorResponse() {
		super(ID);
	}
}
